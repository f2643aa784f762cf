package app.wizard2;

import app.ui.Color;

/**
 * kind picks the behaviour: 0 maps a cursor row, any other value binds a player. arg and adapter
 * must match that choice, or the casts throw ClassCastException.
 */
public final class GameQueryCallback implements D5.l_2 {
    public final int kind;
    public final Object arg;
    public final G1.z_2 adapter;

    public GameQueryCallback(Object arg, G1.z_2 adapter, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.adapter = adapter;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            // Maps a cursor row to a player game.
            case 0:
                {
                    e1.c_2 cursor = (e1.c_2) obj;
                    E5.j_2.e(cursor, "cursor");
                    String id = cursor.b(0);
                    E5.j_2.b(id);
                    String gameId = cursor.b(1);
                    E5.j_2.b(gameId);
                    String playerId = cursor.b(2);
                    E5.j_2.b(playerId);
                    WizardPlayerGame.Adapter playerGameAdapter = ((WizardPlayerGameQueries) this.adapter).playerGameAdapter;
                    playerGameAdapter.getClass();
                    Number bidsValue = cursor.c(3);
                    E5.j_2.b(bidsValue);
                    // Narrowing cast: values outside int range wrap silently. For example,
                    // 2147483648 becomes -2147483648.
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
                    ((NoOpUnitListener) this.arg).getClass();
                    return new WizardPlayerGame(id, gameId, playerId, bids, tricks, score, round);
                }
            // Binds a player's values to the statement.
            default:
                {
                    e1.e_2 statement = (e1.e_2) obj;
                    E5.j_2.e(statement, "$this$execute");
                    PlayerRecord player = (PlayerRecord) this.arg;
                    // Here d takes the value first and the index second, while e and g take the
                    // index first. Parameters are zero-based: id 0, name 1, color 2, deleted 3,
                    // hidden 4.
                    statement.d(player.id, 0);
                    statement.d(player.name, 1);
                    ((WizardPlayerQueries) this.adapter).wizardPlayerAdapter.getClass();
                    // The color is bound as a long at parameter 2.
                    statement.e(2, (long) new Color(player.color).value);
                    statement.g(3, player.deleted);
                    statement.g(4, player.hidden);
                    return q5.x_2.a;
                }
        }
    }
}
