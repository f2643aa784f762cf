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
		if (theme != null) {
			this.setTextColor(theme.getTextColor());
			this.setHintTextColor(theme.getChipColor());
			this.setHighlightColor(theme.getTintedColor(theme.getOnColor()));
			this.setSupportBackgroundTintList(Tints.stateList(android.R.attr.state_focused, theme.getOnColor(), theme.getChipColor()));
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.compositeDisposable.clear();
	}
}
