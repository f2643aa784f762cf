/*
 * An AppCompat image view that may swap in a WordIconDrawable, then takes the theme's on colour as
 * its tint. Its disposable container is emptied on each detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import app.ui.Tints;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * An icon in the on colour.
 */
public class IconView extends androidx.appcompat.widget.AppCompatImageView {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// label runs before the tint, so any word drawable is already in place when the view is
		// tinted.
		WordIconDrawable.label(this);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			// Tinted with the on colour, unlike TextIconView which uses the text colour.
			Tints.tintView(this, theme.getOnColor());
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear, not dispose, so subscriptions can be added after reattaching.
		this.compositeDisposable.clear();
	}
}
