package extras;

import android.os.Bundle;

import browser.CustomTabsSession;

/**
 * Transaction 11: tells the session's callback that the tab was minimized.
 */
public final class ExtraCallbackTask implements Runnable {
    public final CustomTabsSession session;
    public final Bundle extras;

    public ExtraCallbackTask(CustomTabsSession session, Bundle extras) {
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onMinimized(extras);
    }
}
