/*
 * Pairs a player's list of HistoryGame entries with a PlayerStatistic and compares, hashes and
 * prints them as one value.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class WizardPlayerDetail {

	public final List<HistoryGame> historyGames;
	public final PlayerStatistic playerStatistic;

	/**
	 * Both arguments fail fast on null, so hashCode can call hashCode on them directly. The list
	 * reference is stored as passed.
	 */
	public WizardPlayerDetail(List<HistoryGame> historyGames, PlayerStatistic playerStatistic) {
		Intrinsics.checkNotNullParameter(historyGames, "historyGames");
		Intrinsics.checkNotNullParameter(playerStatistic, "playerStatistic");
		this.historyGames = historyGames;
		this.playerStatistic = playerStatistic;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayerDetail)) return false;
		WizardPlayerDetail that = (WizardPlayerDetail) other;
		// areEqual defers to the list's equals, so games are compared element by element in order.
		if (!Intrinsics.areEqual(this.historyGames, that.historyGames)) return false;
		return Intrinsics.areEqual(this.playerStatistic, that.playerStatistic);
	}

	@Override
	public final int hashCode() {
		int result = this.historyGames.hashCode();
		result = 31 * result + this.playerStatistic.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "WizardPlayerDetail(historyGames=" + this.historyGames + ", playerStatistic=" + this.playerStatistic + ")";
	}
}
