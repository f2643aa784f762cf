/*
 * Gives the player screen's views as fields. inflate builds the layout once and looks up the
 * toolbar and list by id, and getRoot returns the tree for the caller to attach. The private
 * constructor leaves inflate as the only way to get one.
 */
package com.vanniktech.feature.wizard.player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.Toolbar;
import com.vanniktech.wizard.R;

/**
 * Views of the player screen (layout wizard_player_activity).
 */
public final class WizardPlayerActivityBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private WizardPlayerActivityBinding(View root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WizardPlayerActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root itself.
        View root = inflater.inflate(R.layout.wizard_player_activity, null, false);
        // findViewById returns null for an id the layout lacks, so a field can be null without any
        // error here.
        return new WizardPlayerActivityBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView));
    }
}
