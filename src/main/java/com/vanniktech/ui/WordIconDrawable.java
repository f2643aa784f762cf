/*
 * Wraps an image view's drawable and draws the view's content description as text to its right.
 * label makes the swap. The size methods report icon plus gap plus text, and draw centres both
 * vertically in the bounds. Tint, state, alpha and colour filter are passed to the icon and
 * mirrored on the text paint, so the icon and the word change together.
 */
package com.vanniktech.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * An icon with a word after it, so that an image button whose art is only a placeholder says what
 * it does. The view's tint colours both.
 */
final class WordIconDrawable extends Drawable {
	private final Drawable icon;
	private final String word;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int gap;
	private ColorStateList tint;

	private WordIconDrawable(Drawable icon, CharSequence word, DisplayMetrics metrics) {
		// mutate keeps tint, state and alpha on this icon from reaching other drawables that share
		// its state.
		this.icon = icon.mutate();
		this.word = word.toString();
		// The text is 14 sp and the gap 4 dp, both converted to pixels.
		paint.setTextSize(14 * metrics.scaledDensity);
		gap = Math.round(4 * metrics.density);
	}

	/**
	 * Puts the word that the layout gives the image button (its content description) after its icon.
	 */
	static void label(ImageView view) {
		// Without both an image and a description, the view is left unchanged.
		if (view.getDrawable() != null && view.getContentDescription() != null) {
			view.setImageDrawable(new WordIconDrawable(view.getDrawable(), view.getContentDescription(), view.getResources().getDisplayMetrics()));
		}
	}

	@Override
	public int getIntrinsicWidth() {
		// A 24 px icon, a 4 px gap and a word 40.3 px wide give 24 + 4 + 41 = 69 px.
		return icon.getIntrinsicWidth() + gap + (int) Math.ceil(paint.measureText(word));
	}

	@Override
	public int getIntrinsicHeight() {
		// The height is the taller of the icon and one line of text.
		return Math.max(icon.getIntrinsicHeight(), (int) Math.ceil(paint.getFontSpacing()));
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// The icon keeps its intrinsic size: left-aligned and vertically centred, not stretched to
		// the bounds.
		int top = bounds.centerY() - icon.getIntrinsicHeight() / 2;
		icon.setBounds(bounds.left, top, bounds.left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
		icon.draw(canvas);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Subtracting half of ascent plus descent (ascent is negative) moves the baseline so the
		// text is centred on the bounds' middle.
		canvas.drawText(word, bounds.left + icon.getIntrinsicWidth() + gap, bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
	}

	@Override
	public void setTintList(ColorStateList tint) {
		this.tint = tint;
		icon.setTintList(tint);
		// Applies the tint to the paint at once for the current state, without waiting for a state
		// change.
		onStateChange(getState());
		invalidateSelf();
	}

	@Override
	public boolean isStateful() {
		// Reports stateful only when the tint varies by state, so state changes reach this
		// drawable only then.
		return tint != null && tint.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		icon.setState(state);
		// With no tint, the paint keeps its last colour. Returning true asks for a redraw.
		if (tint != null) paint.setColor(tint.getColorForState(state, tint.getDefaultColor()));
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
		icon.setAlpha(alpha);
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		icon.setColorFilter(colorFilter);
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Translucent, because the pixels around the text stay transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
