/*
 * Dialog click listener whose only work is calling the stored Function0; the dialog, the button
 * index and the function's result are all ignored.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final Function0<?> callback;

    public RunnableClickListener(Function0<?> action) {
        this.callback = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.invoke();
    }
}
