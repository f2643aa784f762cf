/*
 * Gives the players list screen's views as fields: the toolbar, the list and the add button.
 * inflate builds the layout and resolves each view by id once, and getRoot returns the tree for
 * the caller to attach. Unlike the player screen, the list here is the project's own RecyclerView
 * type.
 */
package com.vanniktech.feature.wizard.player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.ExtendedFab;
import com.vanniktech.ui.RecyclerView;
import com.vanniktech.ui.Toolbar;
import com.vanniktech.wizard.R;

/**
 * Views of the players list (layout wizard_players_activity).
 */
public final class WizardPlayersActivityBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ExtendedFab add;

    private WizardPlayersActivityBinding(View root, Toolbar toolbar, RecyclerView recyclerView, ExtendedFab add) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.add = add;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WizardPlayersActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so layout params from a parent are not applied until the caller
        // attaches the root.
        View root = inflater.inflate(R.layout.wizard_players_activity, null, false);
        // The add button is looked up under wizard_players_add; any id missing from the layout
        // gives a null field.
        return new WizardPlayersActivityBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView), root.findViewById(R.id.wizard_players_add));
    }
}
