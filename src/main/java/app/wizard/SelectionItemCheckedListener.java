/*
 * Records each check box change in the dialog's selectedMap under the id of the item the row holds
 * at the moment of the change, so a reused row updates the item it now shows.
 */
package app.wizard;

import android.widget.CompoundButton;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class SelectionItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final SelectionDialogFragment dialog;
  public final AdapterDelegateViewHolder holder;

  public SelectionItemCheckedListener(SelectionDialogFragment dialog, AdapterDelegateViewHolder holder) {
    this.dialog = dialog;
    this.holder = holder;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.dialog.selectedMap.put(((SelectionItem) this.holder.getItem()).itemId, Boolean.valueOf(isChecked));
  }
}
