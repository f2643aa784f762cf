package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.vanniktech.ui.Chip;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import chips.ChipHolder;
import app.wizard2.WizardPlayer;

/**
 * Toggles one key in the shared selection and refreshes only this chip, without rebinding the row.
 */
public final class ChipToggleListener implements View.OnClickListener {
    public final ActionItemAdapter.SelectionState selection;
    public final ActionItemAdapter.AdapterRow.ListItem item;
    public final ChipHolder chipHolder;
    public final AdapterDelegateViewHolder adapter;

    public ChipToggleListener(ActionItemAdapter.SelectionState selectionState, ActionItemAdapter.AdapterRow.ListItem listItem, WizardPlayer wizardPlayer, ChipHolder chipHolder, AdapterDelegateViewHolder holder) {
        this.selection = selectionState;
        this.item = listItem;
        this.chipHolder = chipHolder;
        this.adapter = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinkedHashSet linkedHashSet;
        ActionItemAdapter.AdapterRow.ListItem listItem = this.item;
        ActionItemAdapter.SelectionState selectionState = this.selection;
        String t = listItem.getKey();
        Intrinsics.checkNotNullParameter(t, "t");
        // Each click builds a new LinkedHashSet and leaves the previous set unmodified. The
        // remaining keys keep their insertion order.
        if (selectionState.selected.contains(t)) {
            Set<String> set = selectionState.selected;
            Intrinsics.checkNotNullParameter(set, "<this>");
            LinkedHashSet linkedHashSetL = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
            Iterator<String> it = set.iterator();
            boolean removed = false;
            while (it.hasNext()) {
                Object next = it.next();
                boolean keep = true;
                // Only the first match is dropped; a set holds each key once, so that is the only
                // match.
                if (!removed && Intrinsics.areEqual(next, t)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    linkedHashSetL.add(next);
                }
            }
            linkedHashSet = linkedHashSetL;
        } else {
            Set<String> set2 = selectionState.selected;
            Intrinsics.checkNotNullParameter(set2, "<this>");
            LinkedHashSet linkedHashSetL2 = new LinkedHashSet(MapsKt.mapCapacity(set2.size() + 1));
            linkedHashSetL2.addAll(set2);
            linkedHashSetL2.add(t);
            linkedHashSet = linkedHashSetL2;
        }
        // The state is replaced before the adapter is told, and the chip's state below is read
        // back from it.
        selectionState.selected = linkedHashSet;
        selectionState.selectedFlow.onNext(linkedHashSet);
        Intrinsics.checkNotNullParameter(t, "t");
        boolean zContains = selectionState.selected.contains(t);
        ChipHolder chipHolder = this.chipHolder;
        Chip chipChip = (Chip) chipHolder.chip;
        chipChip.setSelected(zContains);
        AdapterDelegateViewHolder holder = this.adapter;
        Drawable drawableOrThrow = null;
        // This uses the same icon rule as ChipBinderFunction: the select drawable only with
        // showSelectIcon, otherwise the item's own icon.
        if (zContains) {
            drawableOrThrow = ContextExtensionsKt.getDrawableOrThrow(holder.getContext(), 2131165367);
            if (!listItem.showSelectIcon) {
                drawableOrThrow = null;
            }
        } else {
            drawableOrThrow = listItem.icon;
        }
        chipChip.setChipIcon(drawableOrThrow);
        String str = listItem.text;
        chipChip.setContentDescription(zContains ? holder.getString(2131820962, str) : str);
    }
}
