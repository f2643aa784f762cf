/*
 * ScrollView that can cap its measured height at a size set in XML. It reads an edge-to-edge mode
 * the same way and passes vertical scrolling plus extra padding to the edge-to-edge helper. A
 * missing or unknown mode is reported, and construction stops there. Its disposable container is
 * cleared on each detach.
 */
package com.vanniktech.ui;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;
import app.ui.ScrollViewEdgeMode;

import core.ViewAttrs;

import util.EnumLookup;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import com.vanniktech.wizard.R;

public class ScrollView extends android.widget.ScrollView {
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * The height cap in pixels, or null when the max-height attribute is absent; it is read on
	 * every measure pass.
	 */
	public Integer fixedSize;

	public ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setClipToPadding(false);

		ScrollViewEdgeMode mode;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, ViewAttrs.scrollViewAttrs);

			try {
				if (ta.hasValue(ViewAttrs.scrollViewMaxHeight)) {
					// The hasValue check guards this read, so an unset attribute leaves fixedSize
					// null rather than -1.
					this.fixedSize = ta.getDimensionPixelSize(ViewAttrs.scrollViewMaxHeight, -1);
				}

				mode = (ScrollViewEdgeMode) EnumLookup.findEnum(ta.getInt(ViewAttrs.scrollViewEdgeToEdge, -1), ScrollViewEdgeMode.values());
			} finally {
				ta.recycle();
			}
		} else {
			mode = null;
		}

		if (mode == null) {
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
						new InsetsPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding_bottom))
				);
				break;
			// Like BOTTOM, but it uses the smaller bottom dimension.
			case BOTTOM_SMALL:
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding_bottom_small))
				);
				break;
			case TOP_BOTTOM: {
				int padding = context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding);
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, padding, 0, padding)
				);
				break;
			}
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.compositeDisposable.clear();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The field is copied to a local so that the null check and the unboxing read the same
		// value. With a cap of 300px, the parent's height spec is replaced by AT_MOST 300, so the
		// view measures no taller than 300px whatever the parent offered.
		Integer fixedSize = this.fixedSize;
		// A configured size caps the height.
		super.onMeasure(widthMeasureSpec, fixedSize != null ? View.MeasureSpec.makeMeasureSpec(fixedSize.intValue(), View.MeasureSpec.AT_MOST) : heightMeasureSpec);
	}
}
