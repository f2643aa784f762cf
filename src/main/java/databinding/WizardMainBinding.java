/*
 * Holds the root, the toolbar and the games list of the main screen, passed in by the caller.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.RecyclerView;
import com.vanniktech.ui.Toolbar;

/**
 * The views of the main screen's layout (wizard_main): the toolbar above the list of games.
 */
public final class WizardMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public WizardMainBinding(LinearLayout root, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
