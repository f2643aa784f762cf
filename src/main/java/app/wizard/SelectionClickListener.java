package app.wizard;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * On click, splits items by their current checked state, then hands both id lists to the listener
 * and dismisses the dialog. The selectionDialog argument is not stored.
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
        SelectionDialogListener listener = fragment.listener;
        // listener must be set before the first click, otherwise this throws.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        ArrayList selected = new ArrayList<>();
        Iterator selectedIterator = ((Iterable) items).iterator();
        // Both passes read selectedMap at click time and walk items in list order. Each item
        // therefore lands in exactly one list, and each list keeps the original order.
        while (selectedIterator.hasNext()) {
            Object item = selectedIterator.next();
            LinkedHashMap checkedStates = fragment.selectedMap;
            if ((Boolean) MapsKt.getValue(checkedStates, ((SelectionItem) item).itemId)) {
                selected.add(item);
            }
        }
        ArrayList selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        int selectedCount = selected.size();
        for (int i = 0; i < selectedCount; i++) {
            selectedIds.add(((SelectionItem) selected.get(i)).itemId);
        }
        ArrayList unselected = new ArrayList<>();
        Iterator unselectedIterator = ((Iterable) items).iterator();
        while (unselectedIterator.hasNext()) {
            Object item = unselectedIterator.next();
            LinkedHashMap checkedStates = fragment.selectedMap;
            if (!(Boolean) MapsKt.getValue(checkedStates, ((SelectionItem) item).itemId)) {
                unselected.add(item);
            }
        }
        ArrayList unselectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unselected, 10));
        int unselectedCount = unselected.size();
        for (int i = 0; i < unselectedCount; i++) {
            unselectedIds.add(((SelectionItem) unselected.get(i)).itemId);
        }
        listener.onConfirm(selectedIds, unselectedIds);
        fragment.dismiss();
    }
}
