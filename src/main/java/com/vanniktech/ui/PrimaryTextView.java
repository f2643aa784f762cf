package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.StatusFilter;

import core.Logger;

import W4.b_2;

import X2.a_2;

import android.content.Context;
import android.util.AttributeSet;

public class PrimaryTextView extends a_2 {
	/**
	 * d() runs on this each time the view is detached, after the superclass detach.
	 */
	public final b_2 compositeDisposable = new b_2();

	public PrimaryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Logger.getTheme(this);
		if (theme != null) {
			this.applyTheme(theme);
		}
	}

	public final b_2 getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.compositeDisposable.d();
	}

	/**
	 * Called from the constructor, so an override runs before its subclass's own fields are
	 * initialized; overrides should rely only on the theme argument.
	 */
	public void applyTheme(CustomTabColors theme) {
		StatusFilter.applyTheme(this, theme);
	}

}
