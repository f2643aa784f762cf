/*
 * View binding that keeps the header's root view and the LinearLayout holding the round cells,
 * both set once; getRoot returns the root it was given.
 */
package headerbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the score grid's header column (WizardGameHeaderView): the round cells go into rounds.
 */
public final class GameHeaderBinding implements ViewBinding {
    public final View root;
    public final LinearLayout rounds;

    public GameHeaderBinding(View root, LinearLayout rounds) {
        this.root = root;
        this.rounds = rounds;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
