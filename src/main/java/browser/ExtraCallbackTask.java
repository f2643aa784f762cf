/*
 * A Runnable that, when run, calls extraCallback on the session's callback with the stored
 * callback name and arguments, on whichever thread runs it.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 3: hands a named extra callback to the session's callback.
 */
public final class ExtraCallbackTask implements Runnable {
    public final CustomTabsSession session;
    public final String callbackName;
    public final Bundle args;

    public ExtraCallbackTask(CustomTabsSession session, String callbackName, Bundle args) {
        this.session = session;
        this.callbackName = callbackName;
        this.args = args;
    }

    @Override
    public final void run() {
        session.callback.extraCallback(callbackName, args);
    }
}
