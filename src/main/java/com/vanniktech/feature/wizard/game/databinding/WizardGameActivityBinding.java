/*
 * ViewBinding for the finished-game layout. inflate creates the layout without a parent and looks
 * up each view once, keeping them in public final fields that the activity reads.
 */
package com.vanniktech.feature.wizard.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.wizard.game.WizardGameView;
import com.vanniktech.ui.Toolbar;
import com.vanniktech.wizard.R;

/**
 * Views of the finished-game screen (layout wizard_game_activity).
 */
public final class WizardGameActivityBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView gameDuration;
    public final TextView gameEnded;
    public final View settings;
    public final WizardGameView gameView;

    private WizardGameActivityBinding(View root, Toolbar toolbar, TextView gameDuration, TextView gameEnded, View settings, WizardGameView gameView) {
        this.root = root;
        this.toolbar = toolbar;
        this.gameDuration = gameDuration;
        this.gameEnded = gameEnded;
        this.settings = settings;
        this.gameView = gameView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WizardGameActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored; setContentView later gives it
        // the window as its parent.
        View root = inflater.inflate(R.layout.wizard_game_activity, null, false);
        // findViewById returns null for an id the layout lacks. Its generic result is cast to each
        // field's type, so a wrong view type throws ClassCastException here.
        return new WizardGameActivityBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.wizard_game_duration),
                root.findViewById(R.id.wizard_game_ended),
                root.findViewById(R.id.wizard_game_settings),
                root.findViewById(R.id.wizard_game_view));
    }
}
