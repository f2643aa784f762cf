package app.wizard;

import collections.CollectionsKt;
import collections.MapsKt;
import intrinsics.Intrinsics;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * On click, splits items by their current checked state, then calls the delegate and S(false,
 * false). The selectionDialog argument is not stored.
 */
public final class SelectionClickListener
implements View.OnClickListener {
    public final SelectionDialogFragment fragment;
    public final Object items;

    public SelectionClickListener(SelectionDialogFragment fragment, SelectionDialog selectionDialog, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionDialogFragment fragment = this.fragment;
        SelectionDelegate delegate = fragment.delegate;
        // delegate must be set before the first click, otherwise this throws.
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delegate");
            throw null;
        }
        ArrayList selected = new ArrayList<>();
        Object items = this.items;
        Iterator iterator = ((Iterable) items).iterator();
        // Both passes read checkedStates at click time and walk items in list order. Each item
        // therefore lands in exactly one list, and each list keeps the original order.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            LinkedHashMap checkedStates = fragment.checkedStates;
            if ((Boolean) MapsKt.getValue(((SelectionItem) item).id, checkedStates)) {
                selected.add(item);
            }
        }
        ArrayList selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        int selectedCount = selected.size();
        for (int i = 0; i < selectedCount; i++) {
            selectedIds.add(((SelectionItem) selected.get(i)).id);
        }
        ArrayList unselected = new ArrayList<>();
        Iterator iterator1 = ((Iterable) items).iterator();
        while (iterator1.hasNext()) {
            Object item = iterator1.next();
            LinkedHashMap checkedStates = fragment.checkedStates;
            if (!(Boolean) MapsKt.getValue(((SelectionItem) item).id, checkedStates)) {
                unselected.add(item);
            }
        }
        ArrayList unselectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unselected, 10));
        int unselectedCount = unselected.size();
        for (int i = 0; i < unselectedCount; i++) {
            unselectedIds.add(((SelectionItem) unselected.get(i)).id);
        }
        delegate.onConfirm();
        fragment.S(false, false);
    }
}
