/*
 * Holds already found views of a date range view so callers reach them as fields. It is a plain
 * holder, not a ViewBinding, and root keeps its DateRangeView type.
 */
package com.vanniktech.ui.databinding;

import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

/**
 * The children of a DateRangeView: a title, the start and end date settings and a clear icon.
 */
public final class DateRangeViewBinding {
	public final DateRangeView root;
	public final PrimaryTextView title;
	public final AnyConfigurationVerticalView startDate;
	public final AnyConfigurationVerticalView endDate;
	public final IconView clear;

	/**
	 * The constructor does no lookup or check; each field is exactly the view passed in.
	 */
	public DateRangeViewBinding(DateRangeView root, PrimaryTextView title, AnyConfigurationVerticalView startDate, AnyConfigurationVerticalView endDate, IconView clear) {
		this.root = root;
		this.title = title;
		this.startDate = startDate;
		this.endDate = endDate;
		this.clear = clear;
	}
}
