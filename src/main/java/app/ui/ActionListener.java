package app.ui;

/**
 * Gets the action picked from the sheet. The fragment calls it after dismissing itself.
 */
public interface ActionListener {
    void onActionSelected(ActionItem action);
}
