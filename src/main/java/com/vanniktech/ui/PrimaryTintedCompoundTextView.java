/*
 * Primary text view variant whose theme step also tints its compound drawables with the on-colour.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.TextViewColors;

import androidx.core.widget.TextViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public final class PrimaryTintedCompoundTextView extends PrimaryTextView {

    public PrimaryTintedCompoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This runs from the parent constructor, so it must not use fields of this class.
     */
    @Override
    public final void applyTheme(CustomTabColors theme) {
        TextViewColors.applyTheme(this, theme);
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(theme.getOnColor()));
    }
}
