/*
 * Outlined Material button that, when a theme is found, colours its text, icon and stroke from one
 * enabled-state list and sets its ripple to the theme's scrim colour.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.Tints;

import core.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public final class OutlineButton extends MaterialButton {

	public OutlineButton(Context context, AttributeSet attrs) {
		super(context, attrs, com.google.android.material.R.attr.materialButtonOutlinedStyle);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			int onColor = theme.getOnColor();
			int primaryColor = theme.getTintedColor(onColor);
			int scrimColor = theme.getScrimColor();
			// The primary colour is derived from the on-colour, so both list entries come from one
			// theme colour, and all three setters below share this single list.
			ColorStateList colorStateList = Tints.stateList(android.R.attr.state_enabled, onColor, primaryColor);
			this.setTextColor(colorStateList);
			this.setIconTint(colorStateList);
			this.setStrokeColor(colorStateList);
			this.setForegroundTintList(null);
			this.setRippleColor(Tints.solid(scrimColor));
		}
	}

}
