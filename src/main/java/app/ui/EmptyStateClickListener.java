/*
 * A click listener holding an EmptyState. Its click handler only reads
 * EmptyStateView.DEFAULT_STATE into a local variable.
 */
package app.ui;

import android.view.View;

import com.vanniktech.ui.EmptyState;
import com.vanniktech.ui.EmptyStateView;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final EmptyState owner;

    public EmptyStateClickListener(EmptyState emptyStateOwner) {
        this.owner = emptyStateOwner;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = EmptyStateView.DEFAULT_STATE;
    }
}
