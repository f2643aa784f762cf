package com.vanniktech.feature.preferences;

import app.ui.Color;
import app.ui.ColorOption;

import app.version.LibraryVersionFactory;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one Color per ColorOption, in entry order, and shows the saved color as hex text.
 */
public final class ColorPreference extends VanniktechPreference {
  public ArrayList colors;

  public ColorPreference(Context context) {
    this(context, null, 2, null);
  }

  public ColorPreference(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (i & 2) != 0 ? null : attributeSet);
  }

  public ColorPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");

    // Capacity is the entry count, so the list never resizes while the loop fills it.
    colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ColorOption.getEntries(), 10));
    
    for (ColorOption colorOption : ColorOption.getEntries()) {
      colors.add(new Color(colorOption.value));
    }
    Q_3 = false;
    I(context.getString(2131820616));
    G("color");
    Color color = app.core.Logger.getComponent(context).getSettings().getColor();
    // Hex form of the saved color, or null when no color is saved.
    H(color != null ? Color.toHexString(color.value) : null);
    D = new LibraryVersionFactory(context, this);
  }
}
