/*
 * An immutable value of four strings, each of which may be null. equals and hashCode both cover
 * all four fields, and Objects treats two nulls as equal.
 */
package com.vanniktech.ui;

/**
 * What an EmptyStateView shows: a title, details, an optional subtitle and an optional button.
 */
public final class EmptyState {
	private final String title;
	private final String details;
	private final String subtitle;
	private final String buttonText;

	public EmptyState(String title, String details, String subtitle, String buttonText) {
		this.title = title;
		this.details = details;
		this.subtitle = subtitle;
		this.buttonText = buttonText;
	}

	public String getTitle() {
		return title;
	}

	public String getDetails() {
		return details;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getButtonText() {
		return buttonText;
	}

	@Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false. Because the class is final,
		// no subclass can break symmetry.
		if (!(other instanceof EmptyState)) {
			return false;
		}
		EmptyState state = (EmptyState) other;
		return java.util.Objects.equals(title, state.title) && java.util.Objects.equals(details, state.details)
				&& java.util.Objects.equals(subtitle, state.subtitle) && java.util.Objects.equals(buttonText, state.buttonText);
	}

	@Override
	public int hashCode() {
		// The hash covers the same four fields as equals, so equal states always hash alike.
		return java.util.Objects.hash(title, details, subtitle, buttonText);
	}

	@Override
	public String toString() {
		return "EmptyState(title=" + title + ", details=" + details + ", subtitle=" + subtitle + ", buttonText=" + buttonText + ")";
	}
}
