/*
 * Groups four leaderboard lists (victory totals, victory percentages, single-game and all-games)
 * with a SortingDirection and offers one check over them, hasEmptyList. equals and hashCode
 * combine the direction with each list's own equality in field order.
 */
package app.wizard2;

import java.util.ArrayList;

import sorting.SortingDirection;

public final class Leaderboards {

	public final SortingDirection sortingDirection;
	public final ArrayList victoriesTotal;
	public final ArrayList victoriesPercentage;
	public final ArrayList singleGame;
	public final ArrayList allGames;

	/**
	 * No argument is null-checked. The direction and every list must be non-null for hasEmptyList,
	 * equals and hashCode.
	 */
	public Leaderboards(SortingDirection sortingDirection, ArrayList victoriesTotal, ArrayList victoriesPercentage, ArrayList singleGame, ArrayList allGames) {
		this.sortingDirection = sortingDirection;
		this.victoriesTotal = victoriesTotal;
		this.victoriesPercentage = victoriesPercentage;
		this.singleGame = singleGame;
		this.allGames = allGames;
	}

	/**
	 * Returns true when any one of the four lists is empty and false only when all four hold
	 * entries. Example: victoriesTotal with 3 rows and an empty singleGame gives true. The &&
	 * chain stops at the first empty list.
	 */
	public final boolean hasEmptyList() {
		if (!this.victoriesTotal.isEmpty() && !this.victoriesPercentage.isEmpty() && !this.singleGame.isEmpty() && !this.allGames.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Leaderboards)) {
			return false;
		} else {
			Leaderboards that = (Leaderboards) other;
			return this.sortingDirection == that.sortingDirection && this.victoriesTotal.equals(that.victoriesTotal) && this.victoriesPercentage.equals(that.victoriesPercentage) && this.singleGame.equals(that.singleGame) && this.allGames.equals(that.allGames);
		}
	}

	@Override
	public int hashCode() {
		int result = this.sortingDirection.hashCode();
		result = 31 * result + this.victoriesTotal.hashCode();
		result = 31 * result + this.victoriesPercentage.hashCode();
		result = 31 * result + this.singleGame.hashCode();
		return result * 31 + this.allGames.hashCode();
	}

	@Override
	public final String toString() {
		return "Leaderboards(sortingDirection=" + this.sortingDirection + ", victoriesTotal=" + this.victoriesTotal + ", victoriesPercentage=" + this.victoriesPercentage + ", singleGame=" + this.singleGame + ", allGames=" + this.allGames + ")";
	}
}
