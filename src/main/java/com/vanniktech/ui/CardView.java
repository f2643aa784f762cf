/*
 * A Material card whose background and ripple come from the theme when it is built. Its disposable
 * container is emptied on each detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A card on the palette's surface colour.
 */
public class CardView extends com.google.android.material.card.MaterialCardView {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, the card keeps its style's colours.
		if (theme != null) {
			// The background is the light toolbar pair, resolved with the theme's night flag.
			this.setCardBackgroundColor(theme.themingColors.lightToolbarPair.resolve(theme.night));
			this.setRippleColor(app.ui.Tints.solid(theme.getScrimColor()));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear keeps the container usable after the view is attached again.
		this.compositeDisposable.clear();
	}
}
