/*
 * Runnable that keeps a session and extras from its constructor and, when run, hands the extras to
 * the session callback's onUnminimized.
 */
package runtime;

import android.os.Bundle;

import browser.CustomTabsSession;

/**
 * Transaction 12: tells the session's callback that the tab was restored from minimized.
 */
public final class TabUnminimizedTask implements Runnable {
    public final CustomTabsSession session;
    public final Bundle extras;

    public TabUnminimizedTask(CustomTabsSession session, Bundle extras) {
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onUnminimized(extras);
    }
}
