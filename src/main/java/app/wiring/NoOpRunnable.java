package app.wiring;

import callbacks.Action;

import values.Unit;

/**
 * An Action that does nothing. run has no side effects.
 */
public final class NoOpRunnable implements Action {
  @Override public final void run() {
    Unit unit = Unit.INSTANCE;
  }
}
