/*
 * DiffUtil callback that matches list rows by a label computed from each item, then compares
 * matched rows with equals. Two different items that share a label are treated as one row whose
 * content changed.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLabelAdapter extends DiffUtil.ItemCallback<Object> {
    public final Function1<Object, String> labelFunction;

    public ItemLabelAdapter(Function1<Object, String> labelFunction) {
        super();
        this.labelFunction = labelFunction;
    }

    /**
     * The same row when both items have the same label.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual is null-safe, so two null labels also count as the same row.
        return Intrinsics.areEqual(labelFunction.invoke(oldItem), labelFunction.invoke(newItem));
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
