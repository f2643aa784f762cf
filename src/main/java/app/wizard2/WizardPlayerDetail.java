package app.wizard2;

import java.util.List;

import E5.j_2;

/**
 * Pairs a player's history games with a summary. Equality and hash depend on both fields.
 */
public final class WizardPlayerDetail {

	public final List<HistoryGame> historyGames;
	public final GameSummary playerStatistic;

	public WizardPlayerDetail(List<HistoryGame> historyGames, GameSummary playerStatistic) {
		j_2.e(historyGames, "historyGames");
		j_2.e(playerStatistic, "playerStatistic");
		this.historyGames = historyGames;
		this.playerStatistic = playerStatistic;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayerDetail)) return false;
		WizardPlayerDetail that = (WizardPlayerDetail) other;
		if (!j_2.a(this.historyGames, that.historyGames)) return false;
		return j_2.a(this.playerStatistic, that.playerStatistic);
	}

	@Override
	public final int hashCode() {
		// List.hashCode depends on element order, and it changes if the list is modified while
		// this object is a set member or map key.
		int result = this.historyGames.hashCode();
		result = 31 * result + this.playerStatistic.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "WizardPlayerDetail(historyGames=" + this.historyGames + ", playerStatistic=" + this.playerStatistic + ")";
	}
}
