/*
 * Material text view that themes itself at construction through an overridable applyTheme hook. It
 * owns a disposable container that is cleared on each detach, so subscriptions tied to it end when
 * the view leaves the window.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.TextViewColors;

import core.Components;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.google.android.material.textview.MaterialTextView;

import android.content.Context;
import android.util.AttributeSet;

public class PrimaryTextView extends MaterialTextView {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public PrimaryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			// applyTheme is virtual, so a subclass override runs here, before that subclass's own
			// field initialisers and constructor body.
			this.applyTheme(theme);
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.compositeDisposable.clear();
	}

	public void applyTheme(CustomTabColors theme) {
		TextViewColors.applyTheme(this, theme);
	}

}
