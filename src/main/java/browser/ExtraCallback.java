/*
 * The task runnables in this package call these methods on the session's callback. A subclass
 * overrides only the events it needs, and the rest stay empty. All values arrive exactly as the
 * binder received them.
 */
package browser;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * The Custom Tabs callback with the events that the callback binder (customtabs.binder) receives
 * beyond those of androidx.browser 1.3's CustomTabsCallback. Each does nothing unless overridden.
 */
public class ExtraCallback extends CustomTabsCallback {
    public void onActivityResized(int height, int width, Bundle extras) {
    }

    public void onWarmupCompleted(Bundle extras) {
    }

    public void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras) {
    }

    public void onMinimized(Bundle extras) {
    }

    public void onUnminimized(Bundle extras) {
    }
}
