package app.wizard2;

/**
 * Maps one cursor row to a WizardPlayerGame. Columns are read in the order id, gameId, playerId,
 * bids, tricks, score, round.
 */
public final class SelectAllPlayerGamesRowMapper implements D5.l_2 {
    public final NoOpSink gameAdapter;
    public final WizardPlayerGameQueries playerAdapter;

    public SelectAllPlayerGamesRowMapper(NoOpSink noOpSink, WizardPlayerGameQueries wizardPlayerGameQueries) {
        this.gameAdapter = noOpSink;
        this.playerAdapter = wizardPlayerGameQueries;
    }

    @Override
    public final Object j(Object obj) {
        e1.c_2 cursor = (e1.c_2) obj;
        E5.j_2.e(cursor, "cursor");
        String id = cursor.b(0);
        E5.j_2.b(id);
        String gameId = cursor.b(1);
        E5.j_2.b(gameId);
        String playerId = cursor.b(2);
        E5.j_2.b(playerId);

        WizardPlayerGame.Adapter playerGameAdapter = this.playerAdapter.playerGameAdapter;
        playerGameAdapter.getClass();
        Number bidsValue = cursor.c(3);
        E5.j_2.b(bidsValue);
        // The long is narrowed with a cast, so out-of-range values wrap silently. For example,
        // 2147483648 becomes -2147483648. The same applies to tricks, score and round.
        Integer bids = (int) bidsValue.longValue();

        playerGameAdapter.getClass();
        Number tricksValue = cursor.c(4);
        E5.j_2.b(tricksValue);
        Integer tricks = (int) tricksValue.longValue();

        Number scoreValue = cursor.c(5);
        E5.j_2.b(scoreValue);
        Integer score = (int) scoreValue.longValue();

        Number roundValue = cursor.c(6);
        E5.j_2.b(roundValue);
        Integer round = (int) roundValue.longValue();

        this.gameAdapter.getClass();

        return new WizardPlayerGame(id, gameId, playerId, bids, tricks, score, round);
    }
}
