/*
 * Runnable that keeps a session and the extras from its constructor and, when run, hands those
 * extras to the session callback's onMinimized; it does nothing else.
 */
package extras;

import android.os.Bundle;

import browser.CustomTabsSession;

/**
 * Transaction 11: tells the session's callback that the tab was minimized.
 */
public final class TabMinimizedTask implements Runnable {
    public final CustomTabsSession session;
    public final Bundle extras;

    public TabMinimizedTask(CustomTabsSession session, Bundle extras) {
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onMinimized(extras);
    }
}
