package app.wizard;

import textfield.ClearTextDelegate;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Kind 0 calls S(false, false) on the fragment. Any other kind clears the text of the delegate's
 * field.
 */
public final class ClickHandler2
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SelectionDialogFragment) this.target).S(false, false);
                return;
            default: {
                ClearTextDelegate delegate = (ClearTextDelegate) this.target;
                EditText editText = delegate.editText;
                // Does nothing when no field is attached. Otherwise the icon state is refreshed
                // even if the field had no text to clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.updateIconState();
                }
                return;
            }
        }
    }
}
