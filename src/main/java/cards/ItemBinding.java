/*
 * A hand-written ViewBinding whose root is the check box itself, so getRoot and checkBox return
 * the same view.
 */
package cards;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.CheckBox;

/** Binding of a row of the selection dialog (layout dialog_selection_item): one check box. */
public final class ItemBinding implements ViewBinding {
  public final CheckBox checkBox;

  public ItemBinding(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  @Override
  public CheckBox getRoot() {
    return checkBox;
  }
}
