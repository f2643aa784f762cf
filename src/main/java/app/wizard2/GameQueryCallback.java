/*
 * One Function1 does one of two query jobs, chosen by kind: kind 0 turns a SqlCursor row into a
 * WizardPlayerGame, and any other kind binds a WizardPlayer's fields into a SqlPreparedStatement.
 * arg and adapter change type with kind: a NoOpUnitListener and WizardPlayerGameQueries for 0, or
 * a WizardPlayer and WizardPlayerQueries otherwise. A kind that does not match the objects given
 * throws ClassCastException when invoke runs.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;

public final class GameQueryCallback implements Function1 {
    /**
     * Selects the branch of invoke. Only 0 is special; every other value takes the binding branch.
     */
    public final int kind;
    public final Object arg;
    public final Object adapter;

    public GameQueryCallback(Object arg, Object adapter, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            // Maps a cursor row to a player game.
            case 0:
                {
                    SqlCursor cursor = (SqlCursor) argument;
                    Intrinsics.checkNotNullParameter(cursor, "cursor");
                    // Columns are read by position: 0 id, 1 game id, 2 player id, 3 bids, 4
                    // tricks, 5 score, 6 round. A null in any of them fails the checkNotNull that
                    // follows.
                    String id = cursor.getString(0);
                    Intrinsics.checkNotNull(id);
                    String gameId = cursor.getString(1);
                    Intrinsics.checkNotNull(gameId);
                    String playerId = cursor.getString(2);
                    Intrinsics.checkNotNull(playerId);
                    WizardPlayerGame.Adapter playerGameAdapter = ((WizardPlayerGameQueries) this.adapter).playerGameAdapter;
                    // getClass() is called only so that a null adapter throws NullPointerException
                    // here. Its result is unused.
                    playerGameAdapter.getClass();
                    Number bidsValue = cursor.getLong(3);
                    Intrinsics.checkNotNull(bidsValue);
                    // The long is narrowed to int, so a stored value outside the int range wraps;
                    // for example, 4294967297 becomes 1.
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
                    ((NoOpUnitListener) this.arg).getClass();
                    return new WizardPlayerGame(id, gameId, playerId, bids, tricks, score, round);
                }
            // Binds a player's values to the statement.
            default:
                {
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    Intrinsics.checkNotNullParameter(statement, "$this$execute");
                    WizardPlayer player = (WizardPlayer) this.arg;
                    // Each bind call takes the index first, then the value. Parameters are
                    // zero-based: id 0, name 1, color 2, deleted 3,
                    // archived 4.
                    statement.bindString(0, player.id);
                    statement.bindString(1, player.name);
                    ((WizardPlayerQueries) this.adapter).wizardPlayerAdapter.getClass();
                    // The color passes through Color only to take its int value, which is stored
                    // as a long column.
                    statement.bindLong(2, (long) new Color(player.color).value);
                    statement.bindBoolean(3, player.deleted);
                    statement.bindBoolean(4, player.archived);
                    return Unit.INSTANCE;
                }
        }
    }
}
