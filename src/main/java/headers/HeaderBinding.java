/*
 * View binding with a single view: the title text view is both the only field and the root that
 * getRoot returns.
 */
package headers;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.PrimaryTextView;

/**
 * Views of a section header of the players list (layout wizard_player_header): just its title.
 */
public final class HeaderBinding implements ViewBinding {
    public final PrimaryTextView titleView;

    public HeaderBinding(PrimaryTextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return titleView;
    }
}
