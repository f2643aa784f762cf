package com.vanniktech.feature.preferences;

import app.binding.ViewBinder;

import app.ui.ActionItem;
import app.ui.SheetLayout;

import android.content.Context;
import android.util.AttributeSet;

import app.nightmode.NightModeBehavior;
import app.nightmode.NightModeTracker;

import app.items.NightModeItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drop-down for the night mode behavior. Its text is the label of the behavior currently stored.
 */
public final class NightModeBehaviorPreference extends VanniktechDropDownPreference {
  public NightModeBehaviorPreference(Context context) {
    this(context, null, 2, null);
  }

  public NightModeBehaviorPreference(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (i & 2) != 0 ? null : attributeSet);
  }

  public NightModeBehaviorPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    G("preferenceNightMode2");
    Q_3 = false;
    I(context.getString(2131820926));
    Context preferenceContext = this.y;
    Intrinsics.checkNotNullExpressionValue(preferenceContext, "getContext(...)");
    // Read once here. Later choices refresh the label in onActionSelected instead of re-reading
    // settings.
    NightModeBehavior nightModeBehavior = app.core.Logger.getComponent(preferenceContext).getSettings().getNightMode();
    Context labelContext = this.y;
    Intrinsics.checkNotNullExpressionValue(labelContext, "getContext(...)");
    H(ViewBinder.getLabel(nightModeBehavior, labelContext));
  }

  @Override
  public final void configureLayout() {
    SheetLayout sheetLayout = SheetLayout.VERTICAL;
  }

  @Override
  public final ArrayList buildItems() {
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    NightModeBehavior nightModeBehavior = app.core.Logger.getComponent(context).getSettings().getNightMode();
    
    // One item per behavior, in entry order. Only the item equal to the stored behavior is flagged
    // selected.
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(NightModeBehavior.getEntries(), 10));
    for (NightModeBehavior nightModeBehavior2 : NightModeBehavior.getEntries()) {
      list.add(new NightModeItem(nightModeBehavior2, nightModeBehavior2 == nightModeBehavior));
    }
    return list;
  }

  @Override
  public final void onActionSelected(ActionItem action) {
    Intrinsics.checkNotNullParameter(action, "action");
    // buildItems only produces NightModeItem, so any other action is a programming error and
    // throws.
    if (!(action instanceof NightModeItem)) {
      throw new IllegalStateException("Should never happen.");
    }
    NightModeItem nightModeItem = (NightModeItem) action;
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // Stored first, so the setting is already saved even if the label or tracking step below
    // fails.
    app.core.Logger.getComponent(context).getSettings().setNightModeBehavior(nightModeItem.behavior);
    Context labelContext = this.y;
    Intrinsics.checkNotNullExpressionValue(labelContext, "getContext(...)");
    H(ViewBinder.getLabel(nightModeItem.behavior, labelContext));
    // Tracking gets the chosen behavior, not a value read back from settings.
    NightModeTracker.INSTANCE.track(nightModeItem.behavior);
  }
}
