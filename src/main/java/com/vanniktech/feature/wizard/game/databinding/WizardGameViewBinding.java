/*
 * inflate adds the layout's views directly to parent, then finds the header and column container
 * there. root is therefore the parent itself rather than a new view.
 */
package com.vanniktech.feature.wizard.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.wizard.game.WizardGameHeaderView;
import com.vanniktech.wizard.R;

/**
 * Views of WizardGameView (layout wizard_game_view, merged into the view): a row whose first child
 * is the round header, followed by one column per player.
 */
public final class WizardGameViewBinding implements ViewBinding {
    public final View root;
    public final WizardGameHeaderView header;
    public final LinearLayout container;

    private WizardGameViewBinding(View root, WizardGameHeaderView header, LinearLayout container) {
        this.root = root;
        this.header = header;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WizardGameViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent, so calling it twice on one parent adds a
        // second copy of the views.
        inflater.inflate(R.layout.wizard_game_view, parent);
        return new WizardGameViewBinding(parent, parent.findViewById(R.id.wizard_game_header), parent.findViewById(R.id.wizard_game_container));
    }
}
