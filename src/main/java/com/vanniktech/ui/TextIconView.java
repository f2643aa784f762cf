/*
 * Image view that is first set up by the word-icon drawable helper and then, when a theme is
 * found, tinted with the theme's text colour.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.Tints;

import core.Components;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

public final class TextIconView extends AppCompatImageView {
	public TextIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WordIconDrawable.label(this);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			Tints.tintView(this, theme.getTextColor());
		}
	}
}
