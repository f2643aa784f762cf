/*
 * Material tab layout that takes its background, indicator, tab text, icon and ripple colours from
 * the theme's resolved palettes. It then registers with the edge-to-edge helper as an inner
 * toolbar part, and this registration happens even without a theme.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;
import app.ui.Tints;

import core.Components;


import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public final class TabLayout extends com.google.android.material.tabs.TabLayout {
	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 2 is the library's auto tab mode; it is set before any theming.
		this.setTabMode(2);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			boolean night = theme.night;
			// Each palette resolves to one colour for the current night flag, so day and night
			// pick different entries.
			int tabColor = theme.themingColors.toolbarColors.resolve(night);
			int selectionColor = theme.toolbarColors.resolve(night);
			int indicatorColor = theme.bottomNavColors.resolve(night);
			int ripple = theme.getScrimColor();
			this.setBackgroundColor(tabColor);
			this.setSelectedTabIndicatorColor(selectionColor);
			// Tab text and icons switch on the selected state between the toolbar and bottom-nav
			// colors. The indicator uses the toolbar color.
			ColorStateList tabColors = Tints.stateList(android.R.attr.state_selected, selectionColor, indicatorColor);
			this.setTabIconTint(tabColors);
			this.setTabTextColors(tabColors);
			this.setTabRippleColor(Tints.solid(ripple));
		}

		EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.TOOLBAR_INNER, InsetsPadding.NONE);
	}
}
