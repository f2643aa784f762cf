/*
 * Lays out its children by RelativeLayout rules and sets no theme colours. Its only addition is a
 * disposable container that is emptied when the view leaves the window.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The container of the dialogs and the current game screen. Without the constraint layout library
 * it lays out its children like a RelativeLayout.
 */
public class ConstraintLayout extends android.widget.RelativeLayout {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public ConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear, not dispose, so subscriptions can be added again after reattaching.
		this.compositeDisposable.clear();
	}
}
