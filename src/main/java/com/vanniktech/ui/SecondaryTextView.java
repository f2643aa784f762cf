/*
 * Material text view that, when a theme is found, applies the shared secondary text colouring;
 * without a theme it keeps its XML or default colours.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import core.Components;

import app.ui.TextViewColors;

import com.google.android.material.textview.MaterialTextView;

import android.content.Context;
import android.util.AttributeSet;

public final class SecondaryTextView extends MaterialTextView {
	public SecondaryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			TextViewColors.applySecondaryTheme(this, theme);
		}
	}
}
