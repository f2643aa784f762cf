/*
 * Plain AppCompat image view subclass with no behaviour of its own beyond the superclass
 * constructor.
 */
package com.vanniktech.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class TerritoryImageView extends AppCompatImageView {
	public TerritoryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
