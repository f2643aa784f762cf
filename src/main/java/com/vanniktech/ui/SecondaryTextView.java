package com.vanniktech.ui;

import app.theme.CustomTabColors;

import core.Logger;

import flow.FlowBuilder;

import X2.a_2;

import android.content.Context;
import android.util.AttributeSet;

public final class SecondaryTextView extends a_2 {
	/**
	 * Unlike PrimaryTextView, theming here is fixed, with no overridable hook and no disposable.
	 */
	public SecondaryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Logger.getTheme(this);
		if (theme != null) {
			FlowBuilder.applyTheme(this, theme);
		}
	}
}
