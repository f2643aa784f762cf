/*
 * Borderless text button built on the outlined Material style. Its text and icon follow an
 * enabled-state list from the theme, its stroke is hidden and its ripple uses the scrim colour.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.Tints;

import core.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public final class TextButton extends MaterialButton {
	public TextButton(Context context, AttributeSet attrs) {
		super(context, attrs, com.google.android.material.R.attr.materialButtonOutlinedStyle);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			int tintColor = theme.getOnColor();
			// This colour is derived from the on-colour, as in the outlined button, so both list
			// entries come from one theme colour.
			int lightPrimary = theme.getTintedColor(tintColor);
			int scrimColor = theme.getScrimColor();
			ColorStateList tints = Tints.stateList(android.R.attr.state_enabled, tintColor, lightPrimary);
			this.setTextColor(tints);
			this.setIconTint(tints);
			// Fully transparent stroke.
			this.setStrokeColor(Tints.solid(0));
			this.setForegroundTintList(null);
			this.setRippleColor(Tints.solid(scrimColor));
		}
	}
}
