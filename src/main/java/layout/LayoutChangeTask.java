/*
 * Runnable that keeps a session, the four edges of the tab, a state value and extras from its
 * constructor, and when run passes them unchanged, in that order, to the session callback's
 * onActivityLayout.
 */
package layout;

import android.os.Bundle;

import browser.CustomTabsSession;

/**
 * Transaction 10: tells the session's callback the tab's new bounds and state.
 */
public final class LayoutChangeTask implements Runnable {
    public final CustomTabsSession session;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;
    public final Bundle extras;

    public LayoutChangeTask(CustomTabsSession session, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.session = session;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onActivityLayout(left, top, right, bottom, state, extras);
    }
}
