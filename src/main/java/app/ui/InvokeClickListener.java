package app.ui;

import android.content.DialogInterface;

import app.functions.Action;

public final class InvokeClickListener implements DialogInterface.OnClickListener {
    public final Action callback;

    public InvokeClickListener(Action action) {
        this.callback = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dialog and button index are ignored, so any button runs this action.
        this.callback.invoke();
    }
}
