/*
 * Shows the keyboard for the name dialog's edit text by posting a show task to that view's message
 * queue instead of running it directly.
 */
package app.wizard;

import app.ui.ShowKeyboardTask;

import com.vanniktech.ui.EditText;

import dialogbindings.NameDialogBinding;

public final class ViewPostRunnable implements Runnable {
  public final NameDialogBinding holder;

  public ViewPostRunnable(NameDialogBinding holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    EditText editText = holder.editText;
    editText.post(new ShowKeyboardTask(0, editText));
  }
}
