/*
 * Orders Leaderboard rows by score, highest first, by comparing negated scores; any other element
 * type fails the cast.
 */
package app.wizard2;

import java.util.Comparator;


public final class ScoreDescendingComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		return kotlin.comparisons.ComparisonsKt.compareValues(-((Leaderboard) first).score, -((Leaderboard) second).score);
	}
}
