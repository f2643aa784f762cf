/*
 * Holds the single list view of such a row. The list view is the whole binding, with no separate
 * root.
 */
package bindings;

import com.vanniktech.ui.RecyclerView;

/**
 * A row that is a list itself (the colour grid of the colour picking screen).
 */
public final class RecyclerBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
