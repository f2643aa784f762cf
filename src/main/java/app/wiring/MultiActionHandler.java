/*
 * Adapts one target object to several callback interfaces, and each method casts target to the
 * type it expects. accept and test forward to a FunctionDispatcher, and apply uses kind to choose
 * a leaderboard mapper, a session-event encoder or a purchase handler. execute schedules stored
 * transport contexts, and a preference click starts sharing from the host activity. Only apply
 * reads kind, so the target passed in must fit the method used.
 */
package app.wiring;

import app.billing.PurchaseActionHandler;

import app.ui.ContextExtensionsKt;

import app.wizard.LeaderboardSetter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.google.android.datatransport.Transformer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.navigation.NavigationUtils;

import io.reactivex.rxjava3.core.Single;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import com.google.android.datatransport.runtime.TransportContext;

import android.content.Context;
import android.util.Log;

import androidx.preference.Preference;

public final class MultiActionHandler implements Consumer, Transformer, Function, Predicate, SynchronizationGuard.CriticalSection, Preference.OnPreferenceClickListener {
  public final int kind;
  public final Object target;
  public MultiActionHandler(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void accept(final Object value) {
    ((FunctionDispatcher) target).invoke(value);
  }

  // Schedules every stored transport context once.
  @Override public Object execute() {
    final WorkInitializer owner = (WorkInitializer) target;
    for (final TransportContext transportContext : owner.store.loadContexts()) {
      owner.scheduler.schedule(transportContext, 1);
    }
    return null;
  }

  @Override public boolean test(final Object value) {
    // The dispatcher must return a Boolean here, for example kind 1 comparing an Integer with 6.
    return (Boolean) ((FunctionDispatcher) target).invoke(value);
  }

  @Override public Object apply(final Object value) {
    switch (kind) {
      case 2: {
        return (String) ((LeaderboardSetter) target).invoke(value);
      }
      case 3: {
        final SessionEvent event = (SessionEvent) value;
        final String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
        // Returns the encoded event as UTF-8 bytes; the debug line above is fixed text and is not
        // read from the event.
        return encoded.getBytes(kotlin.text.Charsets.UTF_8);
      }
      // Every kind other than 2 and 3 goes to the purchase handler, whose result is cast to
      // Single.
      default: {
        final Object it = (Object) value;
        return (Single) ((PurchaseActionHandler) target).invoke(it);
      }
    }
  }

  @Override public boolean onPreferenceClick(final Preference it) {
    NavigationUtils.share(ContextExtensionsKt.getHostActivity((Context) target));
    // Returning true tells the preference that the click was handled.
    return true;
  }
}
