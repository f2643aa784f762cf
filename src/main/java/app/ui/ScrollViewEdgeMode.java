/*
 * Ordinals match the XML values, so keep the order and add new modes at the end.
 */
package app.ui;

/**
 * The scrollViewEdgeToEdge attribute of com.vanniktech.ui.ScrollView; the XML enum values are the
 * ordinals.
 */
public enum ScrollViewEdgeMode {
    PLAIN,
    NO_PADDING,
    BOTTOM,
    BOTTOM_SMALL,
    TOP_BOTTOM,
}
