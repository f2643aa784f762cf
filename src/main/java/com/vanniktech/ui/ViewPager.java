/*
 * ViewPager that tints its left and right overscroll edge effects with the theme's on-colour by
 * reading the pager's private edge fields through reflection. A field that cannot be found, or
 * that holds something other than an EdgeEffect, is skipped, so that edge keeps its default
 * colour.
 */
package com.vanniktech.ui;

import app.theme.CustomTabColors;

import app.ui.ReflectUtils;



import core.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) throws IllegalAccessException {
        super(context, attrs);
        this.setClipToPadding(false);
        CustomTabColors theme = Components.getTheme(this);
        if (theme != null) {
            int tintColor = theme.getOnColor();

            // The overscroll edges are private fields of the pager, so they are tinted via reflection.
            Field leftField = ReflectUtils.findField(androidx.viewpager.widget.ViewPager.class, new String[] {"mLeftEdge"});
            Object left;
            if (leftField != null) {
                // Field.get can throw IllegalAccessException, which the constructor declares and
                // passes on to whatever inflates the view.
                left = leftField.get(this);
            } else {
                left = null;
            }

            // instanceof is false for null too, so this check also covers a field that was not
            // found.
            EdgeEffect leftEdge = left instanceof EdgeEffect ? (EdgeEffect) left : null;
            if (leftEdge != null) {
                leftEdge.setColor(tintColor);
            }

            Field rightField = ReflectUtils.findField(androidx.viewpager.widget.ViewPager.class, new String[] {"mRightEdge"});
            Object right;
            if (rightField != null) {
                right = rightField.get(this);
            } else {
                right = null;
            }

            EdgeEffect rightEdge = right instanceof EdgeEffect ? (EdgeEffect) right : null;
            if (rightEdge != null) {
                rightEdge.setColor(tintColor);
            }
        }

    }
}
