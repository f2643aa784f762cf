/*
 * Shows a setting as two stacked text rows inside a vertical layout: a smaller title and the value
 * under it. The constructor builds both children once. setup fills them and sets the click action.
 * setValue can then change the value alone, while the title and listener stay as they are.
 */
package com.vanniktech.ui.configuration;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.SecondaryTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A setting shown as a small title above its current value; a tap runs the action given to setup.
 */
public class AnyConfigurationVerticalView extends LinearLayout {
	public final SecondaryTextView titleView;
	public final PrimaryTextView valueView;

	public AnyConfigurationVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 8dp of padding on every side, converted to pixels; at density 2.75 that is 22 px.
		int padding = Math.round(8 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		// Both children get null attributes, so the XML attributes of this view never reach them.
		titleView = new SecondaryTextView(context, null);
		titleView.setTextSize(12f);
		valueView = new PrimaryTextView(context, null);
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public final void setup(String title, String value, Function0<Unit> onClick) {
		titleView.setText(title);
		setValue(value);
		// Each call to setup replaces the previous listener, so only the latest action runs on a
		// tap.
		setOnClickListener(view -> onClick.invoke());
	}

	public final void setValue(String value) {
		valueView.setText(value);
	}
}
