/*
 * Plain holder of a summary row's root, status icon and title; it is not a ViewBinding.
 */
package app.bindings;

import android.widget.LinearLayout;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

/**
 * A summary row of a player list: a status icon before the title.
 */
public final class PlayerSummaryRowBinding {
    public final LinearLayout root;
    public final TextIconView status;
    public final PrimaryTextView title;

    public PlayerSummaryRowBinding(LinearLayout root, TextIconView status, PrimaryTextView title) {
        this.root = root;
        this.status = status;
        this.title = title;
    }
}
