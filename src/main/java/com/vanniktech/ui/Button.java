/*
 * A Material button that takes its colours from the theme, if one is found when it is built. Its
 * disposable container is emptied whenever the view leaves the window. Subscriptions added to it
 * end on detach, but the container stays usable for the next attach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import app.ui.Tints;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A filled button in the palette's on colour.
 */
public class Button extends com.google.android.material.button.MaterialButton {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, nothing is set and the style's colours stay.
		if (theme != null) {
			// Filled with the on colour; text and icon in the colour that contrasts with it.
			int disabled = theme.themingColors.dividerColors.resolve(theme.night);
			// While enabled it is filled with the on colour; while disabled it takes the divider
			// colour, resolved with the theme's night flag.
			this.setBackgroundTintList(Tints.stateList(android.R.attr.state_enabled, theme.getOnColor(), disabled));
			// Disabled text falls back to the dimmed text colour.
			this.setTextColor(Tints.stateList(android.R.attr.state_enabled, theme.getContrastColor(), theme.getDimmedTextColor()));
			this.setIconTint(Tints.solid(theme.getContrastColor()));
			this.setRippleColor(Tints.solid(theme.getScrimColor()));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear rather than dispose, so the container accepts new subscriptions after a later
		// attach.
		this.compositeDisposable.clear();
	}
}
