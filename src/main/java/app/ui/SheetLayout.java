/*
 * Layout choice handed to an action bottom sheet.
 */
package app.ui;

/**
 * How an action bottom sheet lays out its entries: one per row, or a staggered grid.
 */
public enum SheetLayout {
  VERTICAL,
  STAGGERED,
}
