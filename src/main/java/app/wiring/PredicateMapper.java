/*
 * Routes RxJava callbacks to a Function1 target and casts it in each method: accept expects a
 * WizardEmitFunction, apply expects a ViewBinder that returns a Single, and test expects a
 * PresenceMapper for kind 2 or a ViewBinder for any other kind. If the target doesn't match the
 * method called, the cast throws ClassCastException.
 */
package app.wiring;

import app.billing.ViewBinder;

import app.wizard.PresenceMapper;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Single;

public final class PredicateMapper implements Consumer, Predicate, Function {
  public final int kind;
  public final Function1 target;
  public PredicateMapper(final int kind, final Function1 target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void accept(final Object value) {
    ((WizardEmitFunction) target).invoke(value);
  }

  @Override public Object apply(final Object value) {
    final ViewBinder mapper = (ViewBinder) target;
    return (Single) mapper.invoke(value);
  }

  @Override public boolean test(final Object value) {
    switch (kind) {
      case 2: {
        // The mapper's result is unboxed as a Boolean, so it must not be null.
        return (Boolean) ((PresenceMapper) target).invoke(value);
      }
      default: {
        return (Boolean) ((ViewBinder) target).invoke(value);
      }
    }
  }
}
