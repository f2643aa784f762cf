/*
 * Abstract base for rows that open a list of ActionItem choices when clicked. Subclasses supply
 * the items through buildItems and the layout through configureLayout, and receive the chosen item
 * through ActionListener; clicks go to a DropDownClickHandler built from the context and this row.
 */
package com.vanniktech.feature.preferences;

import app.dropdown.DropDownClickHandler;

import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.SheetLayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VanniktechDropDownPreference extends VanniktechPreference implements ActionListener {
  /**
   * Called by subclasses or handlers when the list is needed; implementations in this package
   * build a fresh list on each call.
   */
  public abstract List<? extends ActionItem> buildItems();

  /**
   * Chooses how the choice sheet lays out its items, for example SheetLayout.VERTICAL.
   */
  public abstract SheetLayout configureLayout();

  public VanniktechDropDownPreference(Context context) {
    this(context, null, 2, null);
  }

  public VanniktechDropDownPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public VanniktechDropDownPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    // The handler is given this row both as the source of items and as the ActionListener that
    // receives the choice.
    setOnPreferenceClickListener(new DropDownClickHandler(context, this));
  }
}
