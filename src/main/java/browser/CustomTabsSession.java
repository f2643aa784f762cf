/*
 * Acts as both the binder stub and its local interface. attachInterface registers this object for
 * the callback descriptor, so a lookup from the same process gets the object itself rather than a
 * proxy.
 */
package browser;

import android.os.Handler;
import android.os.Looper;

import customtabs.binder.CustomTabsCallback;

/**
 * The binder a Custom Tabs session hands to the browser: incoming events are posted to callback on
 * the main thread. A null callback drops them.
 */
public class CustomTabsSession extends CustomTabsCallback.CustomTabsCallbackStub {
    public final ExtraCallback callback;
    /**
     * Bound to the main looper when the session is created, so anything posted through it runs on
     * the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CustomTabsSession(ExtraCallback callback) {
        this.callback = callback;
        attachInterface(this, CustomTabsCallback.DESCRIPTOR);
    }
}
