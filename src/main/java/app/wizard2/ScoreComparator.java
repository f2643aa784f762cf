package app.wizard2;

import java.util.Comparator;

/**
 * This is a raw Comparator, so every element must be a PlayerRecord2 or the casts fail.
 */
public final class ScoreComparator<T> implements Comparator {
   // Sorts by descending score.
   @Override
   public final int compare(Object a, Object b) {
      return K1.e_2.b(((PlayerRecord2) b).score, ((PlayerRecord2) a).score);
   }
}
