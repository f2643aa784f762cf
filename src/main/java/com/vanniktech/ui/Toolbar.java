package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import core.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.MaterialToolbar;

public final class Toolbar extends MaterialToolbar {
	/**
	 * Applied to every navigation icon set later; null until the theme sets it.
	 */
	private Integer navigationIconTint;
	/**
	 * The title's colour, which the menu actions shown as text take too; null until the theme sets it.
	 */
	private Integer actionTextColor;

	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			boolean night = theme.night;
			int background = theme.themingColors.toolbarColors.resolve(night);
			int title = theme.toolbarColors.resolve(night);
			int subtitle = theme.bottomNavColors.resolve(night);
			// Title and navigation icon share the toolbar color; the subtitle uses the bottom-nav
			// color.
			int navigation = theme.toolbarColors.resolve(night);
			this.setBackgroundColor(background);
			this.setTitleTextColor(title);
			this.actionTextColor = title;
			this.setSubtitleTextColor(subtitle);
			this.setNavigationIconTint(navigation);
			// The overflow icon follows the theme, not the palette; it takes the navigation tint
			// so that it shows on the toolbar's background.
			Drawable overflow = getOverflowIcon();
			if (overflow != null) {
				overflow = DrawableCompat.wrap(overflow.mutate());
				DrawableCompat.setTint(overflow, navigation);
				setOverflowIcon(overflow);
			}
		}

		// Applied even without a theme, so insets are handled when the toolbar is uncolored.
		EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.TOOLBAR, InsetsPadding.NONE);
	}

	private void setNavigationIconTint(int color) {
		this.navigationIconTint = color;
		setNavigationIcon(getNavigationIcon());
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// A menu action without an icon shows its title: a text view that the menu view adds.
		if (child instanceof ActionMenuView && actionTextColor != null) {
			((ActionMenuView) child).setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
				@Override
				public void onChildViewAdded(View parent, View action) {
					if (action instanceof TextView) ((TextView) action).setTextColor(actionTextColor);
				}

				@Override
				public void onChildViewRemoved(View parent, View action) {
				}
			});
		}
	}

	@Override
	public void setNavigationIcon(Drawable icon) {
		if (icon != null && navigationIconTint != null) {
			icon = DrawableCompat.wrap(icon.mutate());
			DrawableCompat.setTint(icon, navigationIconTint);
		}
		super.setNavigationIcon(icon);
	}
}
