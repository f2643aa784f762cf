/*
 * Platform progress bar whose indeterminate animation is tinted with the theme's on-colour when a
 * theme is found; otherwise it keeps its default tint.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.Tints;

import core.Components;

import android.content.Context;
import android.util.AttributeSet;

public final class ProgressBar extends android.widget.ProgressBar {
	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			this.setIndeterminateTintList(Tints.solid(theme.getOnColor()));
		}
	}
}
