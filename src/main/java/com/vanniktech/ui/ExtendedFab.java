/*
 * A Material extended floating action button coloured from the theme when it is built. Its
 * disposable container is emptied on each detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import app.ui.Tints;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The extended floating action button in the on colour.
 */
public class ExtendedFab extends com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public ExtendedFab(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, the style's colours stay.
		if (theme != null) {
			// The fill is one on colour for every state; text and icon are both in the contrast
			// colour on top of it.
			this.setBackgroundTintList(Tints.solid(theme.getOnColor()));
			this.setTextColor(theme.getContrastColor());
			this.setIconTint(Tints.solid(theme.getContrastColor()));
			// The ripple is the scrim colour.
			this.setRippleColor(Tints.solid(theme.getScrimColor()));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear keeps the container usable after the next attach.
		this.compositeDisposable.clear();
	}
}
