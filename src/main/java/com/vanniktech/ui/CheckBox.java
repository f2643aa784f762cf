/*
 * A Material check box whose box tint and label colour come from the theme when it is built. Its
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
 * A check box ticked in the on colour.
 */
public class CheckBox extends com.google.android.material.checkbox.MaterialCheckBox {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			// The tint follows the checked state: on colour when ticked, dimmed text colour when
			// not.
			this.setButtonTintList(Tints.stateList(android.R.attr.state_checked, theme.getOnColor(), theme.getDimmedTextColor()));
			// The label colour is one colour for every state.
			this.setTextColor(theme.getTextColor());
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear, not dispose, so subscriptions can be added again after the view is reattached.
		this.compositeDisposable.clear();
	}
}
