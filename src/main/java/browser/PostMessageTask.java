/*
 * A Runnable that holds one message and its extras. When run, it passes them to onPostMessage of
 * the session's callback on the running thread.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 5: hands a posted message to the session's callback.
 */
public final class PostMessageTask implements Runnable {
    public final CustomTabsSession session;
    public final String message;
    public final Bundle extras;

    public PostMessageTask(CustomTabsSession session, String message, Bundle extras) {
        this.session = session;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onPostMessage(message, extras);
    }
}
