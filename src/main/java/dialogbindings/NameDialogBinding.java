/*
 * Holds the views of a one-line input dialog under typed fields and returns the root through
 * ViewBinding.
 */
package dialogbindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.Divider;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.ScrollView;

/**
 * Binding of the single-line input dialog (app.wizard.PlayerNameDialogFragment, layout
 * dialog_single_line_edit_text).
 */
public final class NameDialogBinding implements ViewBinding {
  public final LinearLayout root;
  public final Divider divider;
  public final PrimaryTextView button;
  public final EditText editText;
  public final PrimaryTextView message;
  public final ScrollView messageScroll;
  public final PrimaryTextView title;

  /**
   * Arguments follow this order: root, divider, button, edit text, message, message scroll, title.
   * The constructor does no lookups or checks.
   */
  public NameDialogBinding(LinearLayout root, Divider divider, PrimaryTextView button, EditText editText, PrimaryTextView message, ScrollView messageScroll, PrimaryTextView title) {
    this.root = root;
    this.divider = divider;
    this.button = button;
    this.editText = editText;
    this.message = message;
    this.messageScroll = messageScroll;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
