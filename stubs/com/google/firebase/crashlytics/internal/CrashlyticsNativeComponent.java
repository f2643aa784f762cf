// Stand-in for the Crashlytics native crash component (never present here).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
