/*
 * Material radio button that, when a theme is found, tints its button with the on-colour and
 * passes the on, text and dimmed text colours to the shared radio styling.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.RadioStyles;
import app.ui.Tints;

import com.google.android.material.radiobutton.MaterialRadioButton;

import core.Components;

import android.content.Context;
import android.util.AttributeSet;

public final class RadioButton extends MaterialRadioButton {
	public RadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			int tintColor = theme.getOnColor();
			int textColor = theme.getTextColor();
			int dimmedColor = theme.getDimmedTextColor();
			this.setButtonTintList(Tints.solid(tintColor));
			RadioStyles.apply(this, tintColor, textColor, dimmedColor);
		}
	}
}
