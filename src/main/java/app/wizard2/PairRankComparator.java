package app.wizard2;

import java.util.Comparator;

/**
 * A comparator to sort pairs by their first value, a {@link PlayerStatus}, in natural order.
 */
public final class PairRankComparator<T> implements Comparator {
  @Override public final int compare(Object lhs, Object rhs) {
    // Only the first value is compared; pairs with equal statuses tie.
    return kotlin.comparisons.ComparisonsKt.compareValues((PlayerStatus) ((kotlin.Pair) lhs).getFirst(), (PlayerStatus) ((kotlin.Pair) rhs).getFirst());
  }
}
