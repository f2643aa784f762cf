/*
 * A centred vertical column, built in code, of title, details, subtitle and a button. It is
 * wrapped in an EmptyStateViewBinding so the texts can be set by field.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.vanniktech.ui.databinding.EmptyStateViewBinding;

/**
 * Shown instead of a list that has nothing to show. EmptyStateBinder fills the texts.
 */
public class EmptyStateView extends LinearLayout {
	/**
	 * The state a new empty view starts in.
	 */
	public static final int DEFAULT_STATE = 0;

	public final EmptyStateViewBinding binding;

	public EmptyStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// 16 dp of padding converted to pixels and rounded; density 2.75 gives 44 px.
		int padding = Math.round(16 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		PrimaryTextView title = new PrimaryTextView(context, null);
		// setTextSize with only a float is in sp, so the title scales with the user's font size.
		title.setTextSize(20f);
		PrimaryTextView details = new PrimaryTextView(context, null);
		PrimaryTextView subtitle = new PrimaryTextView(context, null);
		Button button = new Button(context, null);
		// The order of this array is the top-to-bottom order on screen.
		for (android.view.View child : new android.view.View[]{title, details, subtitle, button}) {
			addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		binding = new EmptyStateViewBinding(this, title, details, subtitle, button);
	}
}
