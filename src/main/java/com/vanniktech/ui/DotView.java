/*
 * Draws a filled circle centred in the padded area, plus a ring around it when checked. setColor
 * and setChecked store the value and invalidate, so the next onDraw shows it. The ring colour is
 * fixed once, at construction.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.theme.CustomTabColors;
import core.Components;

/**
 * A filled circle in one colour, for example a player's colour. When checked, a ring in the text
 * colour is drawn around it.
 */
public class DotView extends View {
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean checked;

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		// The stroke is 2 dp converted to pixels; at density 2 it is 4 px.
		ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		CustomTabColors theme = Components.getTheme(this);
		// With no theme, the ring uses a fixed opaque colour.
		ringPaint.setColor(theme != null ? theme.getTextColor() : 0xFF000000);
	}

	public final int getColor() {
		return fillPaint.getColor();
	}

	public final void setColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		// The radius comes from the shorter side, so the circle fits a non-square view.
		float radius = Math.min(width, height) / 2f;
		if (checked) {
			float stroke = ringPaint.getStrokeWidth();
			// A stroke is centred on its path, so drawing at radius minus half the stroke keeps
			// the ring inside the view.
			canvas.drawCircle(cx, cy, radius - stroke / 2f, ringPaint);
			// For a 40 px area with a 4 px stroke, the ring covers 16 to 20 px and the fill
			// shrinks to 20 − 8 = 12 px, leaving a 4 px gap.
			radius -= stroke * 2f;
		}
		canvas.drawCircle(cx, cy, radius, fillPaint);
	}
}
