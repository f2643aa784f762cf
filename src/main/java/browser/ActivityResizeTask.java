/*
 * A Runnable that stores the resize values and, when run, passes height, width and extras
 * unchanged to onActivityResized of the session's callback. It calls the callback on whichever
 * thread runs the task.
 */
package browser;

import android.os.Bundle;

/**
 * Transaction 8: tells the session's callback the tab's new height and width.
 */
public final class ActivityResizeTask implements Runnable {
    public final CustomTabsSession session;
    public final int height;
    public final int width;
    public final Bundle extras;

    public ActivityResizeTask(CustomTabsSession session, int height, int width, Bundle extras) {
        this.session = session;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onActivityResized(height, width, extras);
    }
}
