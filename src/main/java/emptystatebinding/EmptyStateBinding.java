/*
 * Holds the one empty state view of a list row and returns it through ViewBinding.
 */
package emptystatebinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.EmptyStateView;

/**
 * Views of an empty-state row (layout empty_state_item): the EmptyStateView itself.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final EmptyStateView root;

    /**
     * The row has no child views to find, so the root is its only field.
     */
    public EmptyStateBinding(EmptyStateView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
