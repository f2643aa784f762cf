package app.wizard2;

import java.util.Comparator;

/**
 * This is a raw Comparator, so every element must be a SelectAllPlayerGames or the casts fail.
 */
public final class ScoreComparator<T> implements Comparator {
   // Sorts by descending score.
   @Override
   public final int compare(Object a, Object b) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((SelectAllPlayerGames) b).score, ((SelectAllPlayerGames) a).score);
   }
}
