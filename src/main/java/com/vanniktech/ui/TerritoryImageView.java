package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import m.o_2;

/**
 * Adds nothing beyond the two-argument constructor used for XML inflation.
 */
public final class TerritoryImageView extends o_2 {
	public TerritoryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
