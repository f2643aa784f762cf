/*
 * A single-method interface, so a lambda can implement it.
 */
package app.logging;

/**
 * Decides whether an error is worth reporting (known, expected errors are not).
 */
public interface ErrorPredicate {
  boolean shouldReport(Throwable throwable);
}
