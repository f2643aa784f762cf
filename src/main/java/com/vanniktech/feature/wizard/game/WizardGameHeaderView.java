package com.vanniktech.feature.wizard.game;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import headerbinding.GameHeaderBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.wizard.R;

/**
 * Header row inflated into itself and laid out vertically. Construction throws if either required
 * child view is absent from the inflated layout.
 */
public final class WizardGameHeaderView extends LinearLayout {
    public final GameHeaderBinding binding;

    public WizardGameHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.wizard_game_header, this);
        int id = R.id.wizard_game_header_name;
        // This child is only checked for presence and is not kept in the binding. id always holds
        // the id currently being looked up, so the exception below names the missing view.
        if (((WizardPlayerTextSizeView) ViewBindings.findChildViewById(this, R.id.wizard_game_header_name)) != null) {
            id = R.id.rounds;
            android.widget.LinearLayout rounds = (android.widget.LinearLayout) ViewBindings.findChildViewById(this, R.id.rounds);
            if (rounds != null) {
                this.binding = new GameHeaderBinding(this, rounds);
                setOrientation(VERTICAL);
                return;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
