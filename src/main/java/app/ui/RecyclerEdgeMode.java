/*
 * Values are matched by ordinal, so entries must keep their order and new ones go at the end.
 */
package app.ui;

/**
 * The recyclerViewEdgeToEdge attribute of com.vanniktech.ui.RecyclerView; the XML enum values are
 * the ordinals.
 */
public enum RecyclerEdgeMode {
    PLAIN,
    VERTICAL,
    VERTICAL_BOTTOM,
    VERTICAL_BOTH,
    HORIZONTAL_START,
    HORIZONTAL_END,
    DRAWER,
}
