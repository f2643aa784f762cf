/*
 * Orders SelectAllPlayerGamesById rows by ascending round number. Rows with equal rounds compare
 * as 0.
 */
package app.wizard2;

import java.util.Comparator;

public final class RoundComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SelectAllPlayerGamesById) a).round, ((SelectAllPlayerGamesById) b).round);
    }
}
