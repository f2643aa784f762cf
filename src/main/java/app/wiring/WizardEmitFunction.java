package app.wiring;

import lambdas.UnaryFunction;

import references.FunctionReference;

import values.Unit;

/**
 * The receiver given to the constructor must be a UnaryFunction, because invoke casts it on every
 * call.
 */
public final class WizardEmitFunction extends FunctionReference implements UnaryFunction {
  public WizardEmitFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  // Forwards to the bound function and discards its result.
  @Override public final Object invoke(final Object value) {
    ((UnaryFunction) receiver).invoke(value);
    return Unit.INSTANCE;
  }
}
