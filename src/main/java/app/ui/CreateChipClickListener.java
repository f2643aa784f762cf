/*
 * Click adapter that passes a chip tap on to an ActionItemAdapter.ChangeListener; it ignores which
 * view was tapped.
 */
package app.ui;

import android.view.View;

/**
 * The fixed action chip of a player list (the "create" chip): a tap tells the list's listener.
 */
public final class CreateChipClickListener implements View.OnClickListener {
    public final ActionItemAdapter.ChangeListener listener;

    public CreateChipClickListener(ActionItemAdapter.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // No payload is passed; the listener works out what changed.
        listener.onChanged();
    }
}
