/*
 * A Function1 whose kind selects one small behaviour: reporting a throwable, testing whether an
 * Integer equals 6, turning a CharSequence into a String, or calling a given Function1 with
 * "wizardPlayer". Every kind of 3 or above takes that last behaviour.
 */
package app.wiring;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FunctionDispatcher implements Function1 {
  public final int kind;
  public FunctionDispatcher(final int kind) {
    this.kind = kind;
  }

  // The kind selects which of the small functions this instance stands for.
  @Override public final Object invoke(final Object value) {
    switch (kind) {
      case 0: {
        final Throwable throwable = (Throwable) value;
        ErrorReporter.report(throwable);
        return Unit.INSTANCE;
      }
      case 1: {
        final Integer it = (Integer) value;
        // For example, 6 gives true and 5 gives false; a null Integer throws when unboxed.
        return it.intValue() == 6;
      }
      case 2: {
        final CharSequence text = (CharSequence) value;
        return text.toString();
      }
      case 3: {
        final Function1 emit = (Function1) value;
        emit.invoke("wizardPlayer");
        return Unit.INSTANCE;
      }
      default: {
        ((Function1) value).invoke("wizardPlayer");
        return Unit.INSTANCE;
      }
    }
  }
}
