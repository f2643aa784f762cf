package app.wiring;

import android.util.Log;

import callbacks.Consumer;

import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;

import deferred.Deferred;
import deferred.Provider;

/**
 * Two roles share this class. As a Consumer the target must be a WizardEmitFunction, and as a
 * Deferred handler it must be a NativeComponentProxy. Any other target fails on the cast.
 */
public final class CrashlyticsNativeListener implements Consumer, Deferred.Handler {
  public final Object target;
  public CrashlyticsNativeListener(final Object target) {
    this.target = target;
  }

  @Override public void accept(final Object value) {
    ((WizardEmitFunction) target).invoke(value);
  }

  // Hands the native crash component to the proxy once it has been provided.
  @Override public void handle(final Provider task) {
    final NativeComponentProxy owner = (NativeComponentProxy) target;
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    final NativeComponent nativeComponent = (NativeComponent) task.get();
    owner.componentRef.set(nativeComponent);
  }
}
