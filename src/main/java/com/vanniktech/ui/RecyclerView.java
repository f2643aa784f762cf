/*
 * RecyclerView that tints its overscroll edges from the theme and reads an edge-to-edge mode from
 * its XML attributes. For that mode it passes the view, a scroll kind and extra padding to the
 * edge-to-edge helper. A missing or unknown mode is reported rather than guessed, and construction
 * stops there. Its disposable container is cleared on each detach.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.ColoredEdgeEffectFactory;
import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;
import app.ui.RecyclerEdgeMode;

import core.Components;
import core.ViewAttrs;

import util.EnumLookup;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import com.vanniktech.wizard.R;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Children draw into the padding area, so padding added below does not cut off scrolled
		// content.
		this.setClipToPadding(false);
		CustomTabColors theme = Components.getTheme(this);
		if (theme != null) {
			int tintColor = theme.getOnColor();
			this.setEdgeEffectFactory(new ColoredEdgeEffectFactory(tintColor));
		}

		RecyclerEdgeMode mode;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, ViewAttrs.recyclerViewAttrs);

			try {
				// -1 is the value read when the attribute is absent; the try/finally recycles the
				// typed array even if the lookup throws.
				mode = (RecyclerEdgeMode) EnumLookup.findEnum(ta.getInt(ViewAttrs.recyclerViewEdgeToEdge, -1), RecyclerEdgeMode.values());
			} finally {
				ta.recycle();
			}
		} else {
			mode = null;
		}

		if (mode == null) {
			// Both a null attrs set and a lookup that yields no constant end here, before any
			// edge-to-edge setup.
			EdgeToEdgeUtils.reportMissingEdgeToEdge(this);
			return;
		}

		switch (mode) {
			case PLAIN:
				// No edge-to-edge behavior needed for plain RecyclerViews.
				break;
			case VERTICAL: {
				EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.SCROLL_VERTICAL, InsetsPadding.NONE);
				break;
			}
			case VERTICAL_BOTTOM: {
				// Only the bottom gets extra padding, taken from the bottom dimension; for
				// example, a 24px dimension gives (0, 0, 0, 24).
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding_bottom))
				);
				break;
			}
			case VERTICAL_BOTH: {
				// One dimension pads both top and bottom: p = 16 gives (0, 16, 0, 16).
				int padding = context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding);
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_VERTICAL,
						new InsetsPadding(0, padding, 0, padding)
				);
				break;
			}
			case HORIZONTAL_START: {
				// Horizontal modes pad left and right instead, as (p, 0, p, 0).
				int padding = context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding);
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_HORIZONTAL,
						new InsetsPadding(padding, 0, padding, 0)
				);
				break;
			}
			case HORIZONTAL_END: {
				// This has the same left-and-right shape as HORIZONTAL_START, but uses the end
				// dimension.
				int padding = context.getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding_end);
				EdgeToEdgeUtils.applyEdgeToEdge(
						this,
						EdgeToEdgeMode.SCROLL_HORIZONTAL,
						new InsetsPadding(padding, 0, padding, 0)
				);
				break;
			}
			case DRAWER: {
				EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.DRAWER, InsetsPadding.NONE);
				break;
			}
		}
	}

	public final CompositeDisposable getCompositeDisposable() {
		return this.compositeDisposable;
	}

	@Override
	public final void onDetachedFromWindow() {
		// The superclass detach runs first, then clear() on the disposable.
		super.onDetachedFromWindow();
		this.compositeDisposable.clear();
	}
}
