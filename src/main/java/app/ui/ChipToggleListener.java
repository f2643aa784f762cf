/*
 * Handles a tap on a selection chip by toggling its item's key in the shared SelectionState and
 * then restyling the chip. The selection set is replaced rather than edited in place, and the new
 * set is pushed to selectedFlow for observers. The chip's selected flag, leading icon and content
 * description are then recomputed with the same rules ChipBinderFunction uses, so a tapped chip
 * looks like a freshly bound one.
 */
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
import com.vanniktech.wizard.R;

public final class ChipToggleListener implements View.OnClickListener {
    public final ActionItemAdapter.SelectionState selection;
    public final ActionItemAdapter.AdapterRow.ListItem item;
    public final ChipHolder chipHolder;
    public final AdapterDelegateViewHolder holder;

    public ChipToggleListener(ActionItemAdapter.SelectionState selectionState, ActionItemAdapter.AdapterRow.ListItem listItem, WizardPlayer wizardPlayer, ChipHolder chipHolder, AdapterDelegateViewHolder holder) {
        this.selection = selectionState;
        this.item = listItem;
        this.chipHolder = chipHolder;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinkedHashSet newSelection;
        ActionItemAdapter.AdapterRow.ListItem listItem = this.item;
        ActionItemAdapter.SelectionState selectionState = this.selection;
        String key = listItem.getKey();
        Intrinsics.checkNotNullParameter(key, "t");
        // Example: with {a, b} selected, tapping b gives {a}, and tapping c gives {a, b, c} with c
        // last.
        if (selectionState.selected.contains(key)) {
            Set<String> current = selectionState.selected;
            Intrinsics.checkNotNullParameter(current, "<this>");
            // The copy keeps the remaining keys in their original order, and the removed flag
            // drops only the first match.
            LinkedHashSet withoutKey = new LinkedHashSet(MapsKt.mapCapacity(current.size()));
            Iterator<String> it = current.iterator();
            boolean removed = false;
            while (it.hasNext()) {
                Object next = it.next();
                boolean keep = true;
                if (!removed && Intrinsics.areEqual(next, key)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    withoutKey.add(next);
                }
            }
            newSelection = withoutKey;
        } else {
            Set<String> current = selectionState.selected;
            Intrinsics.checkNotNullParameter(current, "<this>");
            LinkedHashSet withKey = new LinkedHashSet(MapsKt.mapCapacity(current.size() + 1));
            withKey.addAll(current);
            withKey.add(key);
            newSelection = withKey;
        }
        // A fresh set is assigned before emitting, so a set handed out earlier keeps its old
        // contents.
        selectionState.selected = newSelection;
        selectionState.selectedFlow.onNext(newSelection);
        Intrinsics.checkNotNullParameter(key, "t");
        // This is read from the new set, so it is the toggled state, the opposite of what was
        // found at the start.
        boolean selected = selectionState.selected.contains(key);
        ChipHolder chipHolder = this.chipHolder;
        Chip chip = (Chip) chipHolder.chip;
        chip.setSelected(selected);
        AdapterDelegateViewHolder holder = this.holder;
        Drawable icon = null;
        if (selected) {
            icon = ContextExtensionsKt.getDrawableOrThrow(holder.getContext(), R.drawable.ic_chip_selected);
            if (!listItem.showSelectIcon) {
                icon = null;
            }
        } else {
            icon = listItem.icon;
        }
        chip.setChipIcon(icon);
        String text = listItem.text;
        chip.setContentDescription(selected ? holder.getString(R.string.chip_selected, text) : text);
    }
}
