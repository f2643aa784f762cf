/*
 * Holds the games header views; the root is a plain View, so any layout type can serve as root.
 */
package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.PrimaryTextView;

/**
 * The "Games (N)" header of a list of games (layout wizard_games_count): the label and its menu.
 */
public final class GamesCountBinding implements ViewBinding {
    public final View root;
    public final PrimaryTextView label;
    public final PrimaryTextView menu;

    public GamesCountBinding(View root, PrimaryTextView label, PrimaryTextView menu) {
        this.root = root;
        this.label = label;
        this.menu = menu;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
