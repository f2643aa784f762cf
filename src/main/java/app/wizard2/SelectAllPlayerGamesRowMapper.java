/*
 * Maps one cursor row of the player-game query to a WizardPlayerGame, reading seven columns by
 * position and rejecting nulls. It does the same work as the kind 0 branch of GameQueryCallback,
 * with typed fields in place of casts.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class SelectAllPlayerGamesRowMapper implements Function1 {
    public final NoOpSink sink;
    public final WizardPlayerGameQueries queries;

    public SelectAllPlayerGamesRowMapper(NoOpSink sink, WizardPlayerGameQueries queries) {
        this.sink = sink;
        this.queries = queries;
    }

    @Override
    public final Object invoke(Object argument) {
        SqlCursor cursor = (SqlCursor) argument;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The column order is fixed: 0 id, 1 game id, 2 player id, 3 bids, 4 tricks, 5 score, 6
        // round. checkNotNull throws if a column is null.
        String id = cursor.getString(0);
        Intrinsics.checkNotNull(id);
        String gameId = cursor.getString(1);
        Intrinsics.checkNotNull(gameId);
        String playerId = cursor.getString(2);
        Intrinsics.checkNotNull(playerId);

        WizardPlayerGame.Adapter playerGameAdapter = this.queries.playerGameAdapter;
        // getClass() only forces a null check, here on the adapter and below on sink. The results
        // are unused.
        playerGameAdapter.getClass();
        Number bidsValue = cursor.getLong(3);
        Intrinsics.checkNotNull(bidsValue);
        // Each long is narrowed to int and wraps if it is out of the int range.
        Integer bids = (int) bidsValue.longValue();

        playerGameAdapter.getClass();
        Number tricksValue = cursor.getLong(4);
        Intrinsics.checkNotNull(tricksValue);
        Integer tricks = (int) tricksValue.longValue();

        Number scoreValue = cursor.getLong(5);
        Intrinsics.checkNotNull(scoreValue);
        Integer score = (int) scoreValue.longValue();

        Number roundValue = cursor.getLong(6);
        Intrinsics.checkNotNull(roundValue);
        Integer round = (int) roundValue.longValue();

        this.sink.getClass();

        return new WizardPlayerGame(id, gameId, playerId, bids, tricks, score, round);
    }
}
