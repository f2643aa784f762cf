/*
 * Keeps EditText's colouring but swaps its colours so the field reads on the tint background.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.theme.CustomTabColors;

/**
 * A text field on the dialogs' background, the palette's tint: text, hint and line take the colour
 * that contrasts with the tint.
 */
public final class ContrastEditText extends EditText {
	public ContrastEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void applyTheme(CustomTabColors theme) {
		int contrast = theme.getContrastColor();
		// Text and the focused line use the contrast colour. The hint, and with it the unfocused
		// line, is the contrast colour at 0.6 alpha.
		applyColors(theme, contrast, theme.getContrastColors().withAlpha(0.6f).resolve(theme.night), contrast);
	}
}
