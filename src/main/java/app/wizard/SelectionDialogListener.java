/*
 * Callback for the confirm button of a selection dialog; both lists carry entry ids.
 */
package app.wizard;

import java.util.List;

/**
 * What a SelectionDialogFragment reports to (the preference that opened it): the ids of the
 * entries left checked and of those unchecked when the dialog is confirmed.
 */
public interface SelectionDialogListener {
  void onConfirm(List<String> selectedIds, List<String> unselectedIds);
}
