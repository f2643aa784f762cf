/*
 * A plain view filled with the theme's divider colour when it is built. Its disposable container
 * is emptied on each detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A line in the palette's divider colour; its size comes from the layout.
 */
public class Divider extends android.view.View {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public Divider(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, no background is set.
		if (theme != null) {
			// The divider colour is resolved with the theme's night flag.
			this.setBackgroundColor(theme.themingColors.dividerColors.resolve(theme.night));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear keeps the container usable after reattaching.
		this.compositeDisposable.clear();
	}
}
