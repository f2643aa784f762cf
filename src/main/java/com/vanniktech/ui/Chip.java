/*
 * A Material chip whose fill, text, icon and ripple come from the theme when it is built. Three
 * state lists all switch on the selected state, so fill, text and icon change together. Its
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
 * A chip that shows its selected state in the on colour.
 */
public class Chip extends com.google.android.material.chip.Chip {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public Chip(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, the chip keeps its style's colours.
		if (theme != null) {
			// Selected chips are filled with the on colour, the others with the divider colour.
			int background = theme.themingColors.dividerColors.resolve(theme.night);
			this.setChipBackgroundColor(Tints.stateList(android.R.attr.state_selected, theme.getOnColor(), background));
			// Selected chips show the contrast colour on the on-colour fill. Unselected chips show
			// the text colour on the divider fill.
			this.setTextColor(Tints.stateList(android.R.attr.state_selected, theme.getContrastColor(), theme.getTextColor()));
			// The icon follows exactly the same rule as the text.
			this.setChipIconTint(Tints.stateList(android.R.attr.state_selected, theme.getContrastColor(), theme.getTextColor()));
			// The ripple is one scrim colour in every state.
			this.setRippleColor(Tints.solid(theme.getScrimColor()));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear keeps the container reusable after the next attach.
		this.compositeDisposable.clear();
	}
}
