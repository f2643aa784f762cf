// Stand-in for the Crashlytics proxy that holds the native component once it is available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> componentRef = new AtomicReference<>(null);
}
