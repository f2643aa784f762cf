/*
 * A Runnable whose run calls onWarmupCompleted on the session's callback with the stored extras.
 * That method is declared in ExtraCallback, not in androidx's CustomTabsCallback.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 9: tells the session's callback that warm-up has completed.
 */
public final class WarmupCompletedTask implements Runnable {
    public final CustomTabsSession session;
    public final Bundle extras;

    public WarmupCompletedTask(CustomTabsSession session, Bundle extras) {
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onWarmupCompleted(extras);
    }
}
