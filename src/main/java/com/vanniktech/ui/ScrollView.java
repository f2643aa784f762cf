package com.vanniktech.ui;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;
import app.ui.ScrollViewEdgeMode;

import core.ViewAttrs;

import util.EnumLookup;

import W4.b_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class ScrollView extends android.widget.ScrollView {
	public final b_2 compositeDisposable = new b_2();
	/**
	 * Maximum height in pixels from XML. Null means the height spec is passed on unchanged.
	 */
	public Integer fixedSize;

	public ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets content draw into any inset padding added below, instead of clipping at it.
		this.setClipToPadding(false);

		ScrollViewEdgeMode mode;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, ViewAttrs.scrollViewAttrs);

			try {
				// The size is set only when the attribute is present, so the -1 default never
				// reaches fixedSize.
				if (ta.hasValue(1)) {
					this.fixedSize = ta.getDimensionPixelSize(1, -1);
				}

				// An absent mode attribute reads as -1 before the enum lookup. The array is
				// recycled even if this throws.
				mode = (ScrollViewEdgeMode) EnumLookup.findEnum(ta.getInt(0, -1), ScrollViewEdgeMode.type);
			} finally {
				ta.recycle();
			}
		} else {
			mode = null;
		}

		if (mode == null) {
			// Reported instead of falling back to a default, and the switch below is skipped.
			EdgeToEdgeUtils.reportMissingEdgeToEdge(this);
			return;
		}

		switch (mode) {
			case PLAIN:
				// No edge-to-edge behavior needed for plain ScrollViews.
				break;
			case NO_PADDING:
				EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.SCROLL_VERTICAL, InsetsPadding.NONE);
				break;
			case BOTTOM:
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, 0, 0, context.getResources().getDimensionPixelSize(2131100497), 7)
				);
				break;
			case BOTTOM_SMALL:
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, 0, 0, context.getResources().getDimensionPixelSize(2131100270), 7)
				);
				break;
			case TOP_BOTTOM: {
				int padding = context.getResources().getDimensionPixelSize(2131100498);
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, padding, 0, padding, 5)
				);
				break;
			}
		}
	}

	public final b_2 getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.compositeDisposable.d();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height spec is replaced, not combined. For example, fixedSize 300 gives
		// AT_MOST 300 even if the parent offered 200 or 800.
		Integer fixedSize = this.fixedSize;
		// A configured size caps the height.
		super.onMeasure(widthMeasureSpec, fixedSize != null ? View.MeasureSpec.makeMeasureSpec(fixedSize.intValue(), View.MeasureSpec.AT_MOST) : heightMeasureSpec);
	}
}
