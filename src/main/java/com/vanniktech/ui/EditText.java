/*
 * An AppCompat text field that colours its text, hint, selection highlight and underline from the
 * theme when it is built. Subclasses change only the colours: they override applyTheme and call
 * applyColors, as ContrastEditText does. Its disposable container is emptied on each detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import app.ui.Tints;

import app.theme.CustomTabColors;
import core.Components;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A text field underlined in the on colour while focused.
 */
public class EditText extends androidx.appcompat.widget.AppCompatEditText {
	/**
	 * Cleared each time the view is detached, after the superclass detach.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, applyTheme never runs and the default colours stay.
		if (theme != null) {
			this.applyTheme(theme);
		}
	}

	/**
	 * Called from the constructor, as PrimaryTextView's is, so an override may rely only on the theme.
	 */
	protected void applyTheme(CustomTabColors theme) {
		// By default: text colour, dimmed text for the hint and idle line, and the on colour while
		// focused.
		applyColors(theme, theme.getTextColor(), theme.getDimmedTextColor(), theme.getOnColor());
	}

	/**
	 * The hint also colours the line while the field is not focused.
	 */
	protected final void applyColors(CustomTabColors theme, int text, int hint, int focused) {
		this.setTextColor(text);
		this.setHintTextColor(hint);
		// The selection highlight is the theme's tinted form of the focused colour.
		this.setHighlightColor(theme.getTintedColor(focused));
		// The underline tint switches on focus: the focused colour while focused, the hint colour
		// otherwise.
		this.setSupportBackgroundTintList(Tints.stateList(android.R.attr.state_focused, focused, hint));
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// clear, not dispose, so the field can take subscriptions again after reattaching.
		this.compositeDisposable.clear();
	}
}
