package app.wiring;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * The receiver given to the constructor must be a Function1, because invoke casts it on every
 * call.
 */
public final class WizardEmitFunction extends FunctionReferenceImpl implements Function1 {
  public WizardEmitFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  // Forwards to the bound function and discards its result.
  @Override public final Object invoke(final Object value) {
    ((Function1) receiver).invoke(value);
    return Unit.INSTANCE;
  }
}
