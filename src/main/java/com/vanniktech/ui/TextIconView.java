package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.Tints;

import core.Logger;

import m.o_2;

import android.content.Context;
import android.util.AttributeSet;

public final class TextIconView extends o_2 {
	public TextIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Logger.getTheme(this);
		if (theme != null) {
			// Tinted with the text color, not the on color that most views here use.
			Tints.tintView(this, theme.getTextColor());
		}
	}
}
