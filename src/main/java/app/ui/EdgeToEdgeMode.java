/*
 * Selects which window insets a view pads itself with; add new modes only at the end.
 */
package app.ui;

/**
 * Which window insets a view takes as padding. EdgeToEdgeUtils switches on the ordinal, so the order
 * must stay: 0 IME and bottom bar, 1 start/top/bottom, 2 start/top/end, 3 start/end, 4 start/end
 * as margins, 5 start/end/bottom, 6 all four sides.
 */
public enum EdgeToEdgeMode {
    SCROLL_VERTICAL,
    DRAWER,
    TOOLBAR,
    SCROLL_HORIZONTAL,
    TOOLBAR_INNER,
    BOTTOM,
    ALL,
}
