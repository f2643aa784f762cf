/*
 * A Function1 whose kind picks its behaviour: kind 0 reports a throwable and kind 1 ignores its
 * input, both returning Unit, while any other kind returns Color.format of the color's value.
 */
package app.wiring;

import app.ui.Color;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ColorPickerFunction implements Function1 {
  public final int kind;
  public ColorPickerFunction(final int kind) {
    this.kind = kind;
  }

  @Override public final Object invoke(final Object value) {
    switch (kind) {
      case 0: {
        final Throwable throwable = (Throwable) value;
        ErrorReporter.report(throwable);
        return Unit.INSTANCE;
      }
      case 1: {
        return Unit.INSTANCE;
      }
      default: {
        final Color it = (Color) value;
        return Color.format(it.value);
      }
    }
  }
}
