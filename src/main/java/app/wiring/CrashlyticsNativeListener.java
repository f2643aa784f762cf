package app.wiring;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Two roles share this class. As a Consumer the target must be a WizardEmitFunction, and as a
 * Deferred handler it must be a NativeComponentProxy. Any other target fails on the cast.
 */
public final class CrashlyticsNativeListener implements Consumer, Deferred.DeferredHandler {
  public final Object target;
  public CrashlyticsNativeListener(final Object target) {
    this.target = target;
  }

  @Override public void accept(final Object value) {
    ((WizardEmitFunction) target).invoke(value);
  }

  // Hands the native crash component to the proxy once it has been provided.
  @Override public void handle(final Provider provider) {
    final CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) target;
    // The message is written only when debug logging is enabled for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    final CrashlyticsNativeComponent nativeComponent = (CrashlyticsNativeComponent) provider.get();
    proxy.componentRef.set(nativeComponent);
  }
}
