/*
 * Builds its views in code rather than inflating a layout: a vertical column with a title above a
 * row of start date, end date and clear icon. It wraps them in a DateRangeViewBinding so callers
 * reach each part by field. As a project LinearLayout, it ends the subscriptions in its container
 * on detach.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;
import com.vanniktech.ui.databinding.DateRangeViewBinding;
import com.vanniktech.wizard.R;

/**
 * A title above a start date and an end date, side by side, with an icon that clears both. The
 * filter sheet fills the texts and the actions.
 */
public class DateRangeView extends LinearLayout {
	public final DateRangeViewBinding binding;

	public DateRangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Children are created with null attributes, so each takes only its defaults and whatever
		// theme it finds.
		PrimaryTextView title = new PrimaryTextView(context, null);
		addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The row is a plain platform LinearLayout and has no disposable container of its own.
		android.widget.LinearLayout row = new android.widget.LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		AnyConfigurationVerticalView startDate = new AnyConfigurationVerticalView(context, null);
		AnyConfigurationVerticalView endDate = new AnyConfigurationVerticalView(context, null);
		IconView clear = new IconView(context, null);
		clear.setImageResource(R.drawable.ic_transition_close);
		clear.setContentDescription(context.getString(R.string.date_range_clear));
		// Nothing to clear until a date is picked.
		clear.setVisibility(View.INVISIBLE);
		// Zero width with weight 1 on both dates splits the space left after the icon equally
		// between them.
		row.addView(startDate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		row.addView(endDate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		row.addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		binding = new DateRangeViewBinding(this, title, startDate, endDate, clear);
	}
}
