/*
 * Replaces PrimaryTextView's theme step, so the only thing set is the text colour, which becomes
 * the theme's contrast colour.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.theme.CustomTabColors;

/**
 * Text on the dialogs' background, the palette's tint, in the colour that contrasts with it.
 */
public final class ContrastTextView extends PrimaryTextView {
	public ContrastTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void applyTheme(CustomTabColors theme) {
		setTextColor(theme.getContrastColor());
	}
}
