package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.RadioStyles;
import app.ui.Tints;

import M2.a_2;

import core.Logger;

import android.content.Context;
import android.util.AttributeSet;

public final class RadioButton extends a_2 {
	public RadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Logger.getTheme(this);
		if (theme != null) {
			int tintColor = theme.getOnColor();
			int textColor = theme.getTextColor();
			int chipColor = theme.getChipColor();
			// The on color is used twice: here as the button tint, and as the first color given to
			// RadioStyles.apply.
			this.setButtonTintList(Tints.solid(tintColor));
			RadioStyles.apply(this, tintColor, textColor, chipColor);
		}
	}
}
