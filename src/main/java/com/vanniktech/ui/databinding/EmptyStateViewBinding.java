/*
 * Holds already found views of an empty state view under typed fields. It is a plain holder built
 * from views the caller passes in; nothing here inflates or checks them.
 */
package com.vanniktech.ui.databinding;

import com.vanniktech.ui.Button;
import com.vanniktech.ui.EmptyStateView;
import com.vanniktech.ui.PrimaryTextView;

/**
 * The children of an EmptyStateView, top to bottom: title, details, subtitle, button.
 */
public final class EmptyStateViewBinding {
	public final EmptyStateView root;
	public final PrimaryTextView title;
	public final PrimaryTextView details;
	public final PrimaryTextView subtitle;
	public final Button button;

	public EmptyStateViewBinding(EmptyStateView root, PrimaryTextView title, PrimaryTextView details, PrimaryTextView subtitle, Button button) {
		this.root = root;
		this.title = title;
		this.details = details;
		this.subtitle = subtitle;
		this.button = button;
	}
}
