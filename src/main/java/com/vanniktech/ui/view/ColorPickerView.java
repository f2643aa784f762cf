/*
 * Lays out colour dots in a wrapping flex layout and keeps one of them selected. bind rebuilds the
 * dots from the presets and records them. A tap, or the end of bind, goes through select, which
 * stores the colour and updates the checked state of every dot.
 */
package com.vanniktech.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.vanniktech.ui.DotView;

import java.util.ArrayList;
import java.util.List;

import app.theme.CustomTabColors;
import app.ui.PresetColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The preset colours as dots that wrap into rows; a tap selects one. color is the selected colour,
 * read by the dialogs when they are confirmed.
 */
public class ColorPickerView extends FlexboxLayout {
	/**
	 * Written only by select, so it always matches the checked dot; callers read it but should not
	 * set it.
	 */
	public int color;
	private final List<DotView> dots = new ArrayList<>();

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlexWrap(FlexWrap.WRAP);
	}

	/**
	 * Shows the presets, plus initialColor first when it is not one of them, selects initialColor
	 * and reports every later selection to onColorChanged.
	 */
	public final void bind(CustomTabColors theme, Function1<? super Integer, Unit> onColorChanged, int initialColor) {
		// Rebinding throws away the previous dots, so the views and the dots list never hold
		// entries from an earlier bind.
		removeAllViews();
		dots.clear();
		List<Integer> colors = new ArrayList<>();
		for (PresetColor preset : PresetColor.values()) {
			colors.add(preset.color);
		}
		// A colour that is not a preset, for example a custom one saved earlier, is put in front
		// so it can still be shown selected.
		if (!colors.contains(initialColor)) {
			colors.add(0, initialColor);
		}
		// Each dot is 40dp square with 4dp on every side, so dots sit 8dp apart.
		int size = Math.round(40 * getResources().getDisplayMetrics().density);
		int margin = Math.round(4 * getResources().getDisplayMetrics().density);
		for (int dotColor : colors) {
			DotView dot = new DotView(getContext(), null);
			dot.setColor(dotColor);
			dot.setContentDescription(app.ui.Color.format(dotColor));
			dot.setOnClickListener(view -> {
				// select runs before the callback, so color already holds the tapped colour when
				// onColorChanged reads it.
				select(dotColor);
				onColorChanged.invoke(dotColor);
			});
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(margin, margin, margin, margin);
			addView(dot, params);
			dots.add(dot);
		}
		// This runs after every dot is added, because select only updates dots that are already in
		// the list.
		select(initialColor);
	}

	private void select(int selected) {
		this.color = selected;
		for (DotView dot : dots) {
			// Any dot whose colour equals the selection is checked, and every other dot is
			// unchecked.
			dot.setChecked(dot.getColor() == selected);
		}
	}
}
