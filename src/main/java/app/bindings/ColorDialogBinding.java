/*
 * Holds the player dialog's views: the colour picker, the delete icon, the confirm button and the
 * name field, all under one platform LinearLayout root that getRoot returns.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.ui.view.ColorPickerView;

/**
 * Binding of the player dialog (app.wizard.ColorPickerDialogFragment, layout dialog_player): the
 * colour picker, the delete icon, the confirm button and the name field.
 */
public final class ColorDialogBinding implements ViewBinding {
  public final LinearLayout root;
  public final ColorPickerView colorPicker;
  public final TextIconView delete;
  public final PrimaryTextView button;
  public final EditText editText;

  public ColorDialogBinding(LinearLayout root, ColorPickerView colorPicker, TextIconView delete, PrimaryTextView button, EditText editText) {
    this.root = root;
    this.colorPicker = colorPicker;
    this.delete = delete;
    this.button = button;
    this.editText = editText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
