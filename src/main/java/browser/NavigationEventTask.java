/*
 * A Runnable that stores the event code and extras when it is built. When run, it passes both
 * unchanged to onNavigationEvent of the session's callback.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 2: hands a navigation event to the session's callback.
 */
public final class NavigationEventTask implements Runnable {
    public final CustomTabsSession session;
    public final int navigationEvent;
    public final Bundle extras;

    public NavigationEventTask(CustomTabsSession session, int navigationEvent, Bundle extras) {
        this.session = session;
        this.navigationEvent = navigationEvent;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onNavigationEvent(navigationEvent, extras);
    }
}
