package app.wizard2;

import D5.l_2;
import E5.j_2;
import Y5.h_2;
import e1.e_2;
import q5.x_2;

/**
 * Binds parameters in one of two modes, chosen by the constructor. The field that the other mode
 * uses stays null.
 */
public final class WizardPlayerGameStatement implements l_2 {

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

	@Override
	public final Object j(Object value) {
		int mode = this.mode;
		e_2 statement;
		switch (mode) {
			case 0:
				statement = (e_2) value;
				j_2.e(statement, "$this$execute");
				// Indices 0 to 6 must follow the column order of the insert. The int counts are
				// widened to long when bound.
				statement.d(this.game.playerGameId, 0);
				statement.d(this.game.playerId, 1);
				statement.d(this.game.gameId, 2);
				this.queries.playerGameAdapter.getClass();
				statement.e(3, (long) this.game.bids);
				this.queries.playerGameAdapter.getClass();
				statement.e(4, (long) this.game.tricks);
				statement.e(5, (long) this.game.score);
				statement.e(6, (long) this.game.round);
				return x_2.a;
			default:
				statement = (e_2) value;
				j_2.e(statement, "$this$executeQuery");
				this.queries.gameAdapter.getClass();
				h_2 rangeStart = this.selectAllPlayerGamesQuery.rangeStart;
				j_2.e(rangeStart, "value");
				long rangeStartValue = rangeStart.f();
				this.queries.gameAdapter.getClass();
				h_2 rangeEnd = this.selectAllPlayerGamesQuery.rangeEnd;
				j_2.e(rangeEnd, "value");
				long rangeEndValue = rangeEnd.f();
				boolean includeAll = this.selectAllPlayerGamesQuery.includeAll;
				// The order must match the select's placeholders. Each flag and each range bound
				// is bound twice, so eight parameters come from four values: 0 and 5 includeAll, 1
				// and 3 includeRange, 2 and 6 start, 4 and 7 end.
				statement.g(0, includeAll);
				boolean includeRange = this.selectAllPlayerGamesQuery.includeRange;
				statement.g(1, includeRange);
				statement.e(2, rangeStartValue);
				statement.g(3, includeRange);
				statement.e(4, rangeEndValue);
				statement.g(5, includeAll);
				statement.e(6, rangeStartValue);
				statement.e(7, rangeEndValue);
				return x_2.a;
		}

	}
}
