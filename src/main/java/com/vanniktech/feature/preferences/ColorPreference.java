/*
 * Builds a settings row that saves nothing itself, keyed "color", with a fixed title and a summary
 * read once from the settings store when the row is constructed. At construction it also fills
 * colors with one Color per PresetColor entry and attaches a LibraryVersionFactory, built from the
 * context and this row, as the click listener.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.ui.Color;
import app.ui.PresetColor;

import app.version.LibraryVersionFactory;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

/**
 * Holds one Color per PresetColor, in entry order, and shows the saved color as hex text.
 */
public final class ColorPreference extends VanniktechPreference {
  public ArrayList<Color> colors;

  public ColorPreference(Context context) {
    this(context, null, 2, null);
  }

  /**
   * Bit 2 of mask means the caller left attributeSet out, so null is passed on; the one-argument
   * constructor passes mask 2 and so always ends up with a null attribute set.
   */
  public ColorPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public ColorPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");

    // collectionSizeOrDefault returns the entry count when the entries form a Collection and 10
    // otherwise, so the list is usually sized exactly before the loop fills it.
    colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(PresetColor.getEntries(), 10));
    
    for (PresetColor colorOption : PresetColor.getEntries()) {
      colors.add(new Color(colorOption.color));
    }
    // Not persistent, so a click does not write under the "color" key; the summary comes only from
    // the settings store.
    setPersistent(false);
    setTitle(context.getString(R.string.preference_color_title));
    setKey("color");
    Color color = WizardUtils.appComponent(context).settingsStore.getColor();
    // With no saved color the summary is null and the row shows no second line; the summary is not
    // refreshed later in this class.
    setSummary(color != null ? Color.format(color.value) : null);
    setOnPreferenceClickListener(new LibraryVersionFactory(context, this));
  }
}
