/*
 * Acts as the binder function handed a SqlPreparedStatement. Each constructor fixes which binding
 * invoke performs and sets either game or selectAllPlayerGamesQuery, leaving the other null. Ints
 * are widened to long and Instants are turned into epoch milliseconds before binding.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.Instant;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayerGameStatement implements Function1 {

	// 0 binds the insert of a player game, 1 binds the parameters of the select query
	public final int mode;
	public final WizardPlayerGame game;
	public final WizardPlayerGameQueries.SelectAllPlayerGamesQuery selectAllPlayerGamesQuery;
	public final WizardPlayerGameQueries queries;

	public WizardPlayerGameStatement(WizardPlayerGame game, WizardPlayerGameQueries queries) {
		this.mode = 0;
		this.game = game;
		this.selectAllPlayerGamesQuery = null;
		this.queries = queries;
	}

	public WizardPlayerGameStatement(WizardPlayerGameQueries queries, WizardPlayerGameQueries.SelectAllPlayerGamesQuery selectAllPlayerGamesQuery) {
		this.mode = 1;
		this.queries = queries;
		this.game = null;
		this.selectAllPlayerGamesQuery = selectAllPlayerGamesQuery;
	}

	/**
	 * Only mode 0 binds the game; every other mode takes the default, query branch.
	 */
	@Override
	public final Object invoke(Object value) {
		int mode = this.mode;
		SqlPreparedStatement statement;
		switch (mode) {
			case 0:
				statement = (SqlPreparedStatement) value;
				Intrinsics.checkNotNullParameter(statement, "$this$execute");
				// Binds indices 0 to 6 in the record's field order, so the statement's
				// placeholders must follow that same order.
				statement.bindString(0, this.game.playerGameId);
				statement.bindString(1, this.game.playerId);
				statement.bindString(2, this.game.gameId);
				this.queries.playerGameAdapter.getClass();
				statement.bindLong(3, (long) this.game.bids);
				this.queries.playerGameAdapter.getClass();
				statement.bindLong(4, (long) this.game.tricks);
				statement.bindLong(5, (long) this.game.score);
				statement.bindLong(6, (long) this.game.round);
				return Unit.INSTANCE;
			default:
				statement = (SqlPreparedStatement) value;
				Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
				this.queries.gameAdapter.getClass();
				Instant rangeStart = this.selectAllPlayerGamesQuery.rangeStart;
				Intrinsics.checkNotNullParameter(rangeStart, "value");
				// toEpochMilliseconds gives the instant as milliseconds since the Unix epoch.
				long rangeStartValue = rangeStart.toEpochMilliseconds();
				this.queries.gameAdapter.getClass();
				Instant rangeEnd = this.selectAllPlayerGamesQuery.rangeEnd;
				Intrinsics.checkNotNullParameter(rangeEnd, "value");
				long rangeEndValue = rangeEnd.toEpochMilliseconds();
				boolean includeAll = this.selectAllPlayerGamesQuery.includeAll;
				// Eight placeholders are filled from four values: includeAll at 0 and 5,
				// includeRange at 1 and 3, rangeStart at 2 and 6, and rangeEnd at 4 and 7.
				// Reordering these calls would bind values to the wrong placeholders.
				statement.bindBoolean(0, includeAll);
				boolean includeRange = this.selectAllPlayerGamesQuery.includeRange;
				statement.bindBoolean(1, includeRange);
				statement.bindLong(2, rangeStartValue);
				statement.bindBoolean(3, includeRange);
				statement.bindLong(4, rangeEndValue);
				statement.bindBoolean(5, includeAll);
				statement.bindLong(6, rangeStartValue);
				statement.bindLong(7, rangeEndValue);
				return Unit.INSTANCE;
		}

	}
}
