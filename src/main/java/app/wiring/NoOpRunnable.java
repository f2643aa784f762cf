package app.wiring;

import io.reactivex.rxjava3.functions.Action;

import kotlin.Unit;

/**
 * An Action that does nothing. run has no side effects.
 */
public final class NoOpRunnable implements Action {
  @Override public final void run() {
    Unit unit = Unit.INSTANCE;
  }
}
