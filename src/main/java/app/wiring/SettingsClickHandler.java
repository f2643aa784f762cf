/*
 * Serves as Consumer, Predicate, Function and preference click listener over one target. accept
 * and test call an AdapterDelegateFunction. apply calls a ColorSelector and casts the result to a
 * Pair for kind 1 or to a Single otherwise, and a click opens the terms and conditions screen.
 */
package app.wiring;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TransitionType;

import app.wizard.ColorSelector;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.vanniktech.feature.legal.termsandconditions.TermsAndConditionsActivity;

public final class SettingsClickHandler implements Consumer, Predicate, Function, Preference.OnPreferenceClickListener {
  public final int kind;
  public final Object target;
  public SettingsClickHandler(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void accept(final Object value) {
    ((AdapterDelegateFunction) target).invoke(value);
  }

  @Override public Object apply(final Object value) {
    switch (kind) {
      case 1: {
        return (Pair) ((ColorSelector) target).invoke(value);
      }
      default: {
        return (Single) ((ColorSelector) target).invoke(value);
      }
    }
  }

  @Override public boolean test(final Object value) {
    // Only AdapterDelegateFunction kinds that return a Boolean, such as kind 1, can be used here;
    // other kinds fail the cast.
    return (Boolean) ((AdapterDelegateFunction) target).invoke(value);
  }

  @Override public boolean onPreferenceClick(final Preference it) {
    final BaseActivity activity = ContextExtensionsKt.getHostActivity((Context) target);
    // The animation-type extra is set to 0 on the intent that launches the screen.
    final Intent intent = new Intent(activity, TermsAndConditionsActivity.class).putExtra("arg-ui-animation-type", 0);
    activity.startActivity(intent);
    // The transition is applied right after startActivity so that it affects this launch.
    ActivityTransitions.applyTransition(activity, TransitionType.NORMALLY);
    // Returning true marks the click as handled.
    return true;
  }
}
