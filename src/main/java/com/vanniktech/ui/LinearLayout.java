/*
 * A platform LinearLayout whose only addition is a disposable container, emptied each time the
 * view leaves the window.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A LinearLayout whose children subscriptions end when it is detached.
 */
public class LinearLayout extends android.widget.LinearLayout {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public LinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Not final, unlike the getters of the other views here, so subclasses may override it.
	 */
	public CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear leaves the container reusable after a later attach.
		this.compositeDisposable.clear();
	}
}
