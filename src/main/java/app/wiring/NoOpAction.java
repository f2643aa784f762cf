/*
 * Placeholder for Rx calls that require an Action but have nothing to run.
 */
package app.wiring;

import io.reactivex.rxjava3.functions.Action;

/**
 * An Action that does nothing. run has no side effects.
 */
public final class NoOpAction implements Action {
  @Override public final void run() {
  }
}
