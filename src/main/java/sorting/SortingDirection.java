/*
 * directed flips a comparator for DESCENDING: natural order sorts 1, 3, 2 as 1, 2, 3 ascending and
 * 3, 2, 1 descending.
 */
package sorting;

import java.util.Comparator;

/**
 * Sorting direction of the leaderboard. The toggle in WizardLeaderboardActivity relies on
 * ASCENDING having ordinal 0 and DESCENDING ordinal 1.
 */
public enum SortingDirection {
    ASCENDING,
    DESCENDING;

    /** Returns the comparator as given for ASCENDING and reversed for DESCENDING. */
    public final <T> Comparator<T> directed(Comparator<T> comparator) {
        return this == ASCENDING ? comparator : comparator.reversed();
    }
}
