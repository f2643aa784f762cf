/*
 * A Runnable whose run calls onMessageChannelReady on the session's callback, passing the extras
 * captured at construction.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 4: tells the session's callback that the message channel is ready.
 */
public final class MessageChannelReadyTask implements Runnable {
    public final CustomTabsSession session;
    public final Bundle extras;

    public MessageChannelReadyTask(CustomTabsSession session, Bundle extras) {
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onMessageChannelReady(extras);
    }
}
