/*
 * Adds a selected flag so a sheet can mark the current choice.
 */
package app.ui;

/**
 * A sheet entry that can be the chosen one.
 */
public interface SelectableActionItem extends ActionItem {
  boolean isSelected();
}
