package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import core.Logger;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;

public final class Toolbar extends MaterialToolbar {
	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		CustomTabColors theme = Logger.getTheme(this);
		if (theme != null) {
			boolean night = theme.night;
			int background = theme.themingColors.background.resolve(night);
			int title = theme.toolbarColors.resolve(night);
			int subtitle = theme.bottomNavColors.resolve(night);
			// Title and navigation icon share the toolbar color; the subtitle uses the bottom-nav
			// color.
			int navigation = theme.toolbarColors.resolve(night);
			this.setBackgroundColor(background);
			this.setTitleTextColor(title);
			this.setSubtitleTextColor(subtitle);
			this.setNavigationIconTint(navigation);
		}

		// Applied even without a theme, so insets are handled when the toolbar is uncolored.
		EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.TOOLBAR, InsetsPadding.NONE);
	}
}
