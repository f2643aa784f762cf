/*
 * One click listener for two kinds of target, chosen by kind. target is cast to
 * SelectionDialogFragment for kind 0 and to TextInputLayout otherwise, so a mismatched pair throws
 * ClassCastException on the first tap.
 */
package app.wizard;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kind 0 dismisses the fragment. Any other kind clears the text of the text input layout's field
 * (its clear-text end icon).
 */
public final class DismissOrClearClickListener
implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can hold either target; kind says which one it is.
     */
    public final Object target;

    public DismissOrClearClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SelectionDialogFragment) this.target).dismiss();
                return;
            default: {
                TextInputLayout layout = (TextInputLayout) this.target;
                EditText editText = layout.getEditText();
                // Does nothing when no field is attached. The layout's text watcher updates the
                // icon state.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Edits the field's existing Editable in place instead of setting new
                        // text, so the same object and its attached watchers stay.
                        text.clear();
                    }
                }
                return;
            }
        }
    }
}
