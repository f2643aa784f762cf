/*
 * Drop-down settings row for the night mode behaviour, stored in the settings store rather than
 * through the preference's own storage. The constructor shows the stored behaviour's label as the
 * summary; buildItems offers one NightModeItem per NightModeBehavior entry with the stored one
 * marked; onActionSelected saves the picked behaviour, refreshes the summary and tracks the
 * choice. The click handling that shows the items comes from VanniktechDropDownPreference.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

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
import com.vanniktech.wizard.R;

public final class NightModeBehaviorPreference extends VanniktechDropDownPreference {
  public NightModeBehaviorPreference(Context context) {
    this(context, null, 2, null);
  }

  public NightModeBehaviorPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public NightModeBehaviorPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceNightMode2");
    // Not persistent: the value lives in the settings store, which every method here reads or
    // writes directly.
    setPersistent(false);
    setTitle(context.getString(R.string.preference_night_mode_title));
    Context preferenceContext = getContext();
    Intrinsics.checkNotNullExpressionValue(preferenceContext, "getContext(...)");
    NightModeBehavior nightModeBehavior = WizardUtils.appComponent(preferenceContext).settingsStore.getNightMode();
    Context labelContext = getContext();
    Intrinsics.checkNotNullExpressionValue(labelContext, "getContext(...)");
    // The summary is the label ViewBinder.getLabel gives for the stored behaviour, fetched once
    // here and then only changed by onActionSelected.
    setSummary(ViewBinder.getLabel(nightModeBehavior, labelContext));
  }

  @Override
  public final SheetLayout configureLayout() {
    // The picker lays its items out vertically.
    return SheetLayout.VERTICAL;
  }

  @Override
  public final ArrayList<NightModeItem> buildItems() {
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The current behaviour is read again on every call, so an item list built after a change
    // marks the new choice.
    NightModeBehavior current = WizardUtils.appComponent(context).settingsStore.getNightMode();
    
    // One slot per entry, in entry order, so the list has exactly as many items as there are
    // NightModeBehavior entries.
    ArrayList<NightModeItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(NightModeBehavior.getEntries(), 10));
    for (NightModeBehavior behavior : NightModeBehavior.getEntries()) {
      // Exactly one item is flagged, the one equal to the stored behaviour, unless the stored
      // behaviour matches no entry.
      list.add(new NightModeItem(behavior, behavior == current));
    }
    return list;
  }

  @Override
  public final void onActionSelected(ActionItem action) {
    Intrinsics.checkNotNullParameter(action, "action");
    // Only items from buildItems should reach here; any other ActionItem type is treated as a
    // broken state and throws.
    if (!(action instanceof NightModeItem)) {
      throw new IllegalStateException("Should never happen.");
    }
    NightModeItem nightModeItem = (NightModeItem) action;
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The store is written before the summary and tracking steps, so the saved value is in place
    // even if those later steps throw.
    WizardUtils.appComponent(context).settingsStore.setNightMode(nightModeItem.behavior);
    Context labelContext = getContext();
    Intrinsics.checkNotNullExpressionValue(labelContext, "getContext(...)");
    setSummary(ViewBinder.getLabel(nightModeItem.behavior, labelContext));
    // Tracking gets the newly selected behaviour, not the previous one.
    NightModeTracker.INSTANCE.track(nightModeItem.behavior);
  }
}
