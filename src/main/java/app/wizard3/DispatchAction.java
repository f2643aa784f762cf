package app.wizard3;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.vanniktech.wizard.R;

/**
 * Puts one of two deferred actions behind a single Function0, chosen by an integer kind that is
 * fixed at construction.
 */
public final class DispatchAction implements Function0<Object> {

    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke() {
        // kind decides how payload is cast: 0 expects a Function0 to run, anything else a
        // AdapterDelegateViewHolder.
        switch (kind) {
            case 0:
                ((Function0) payload).invoke();
                // The wrapped action's own result is dropped, so callers always get Unit back for
                // kind 0.
                return Unit.INSTANCE;

            default:
                // Finds the leaderboard score TextView inside the holder's item view and returns
                // it, or null if that layout has no such view.
                return (TextView) ((AdapterDelegateViewHolder) payload).itemView.findViewById(R.id.wizard_leaderboard_score);
        }
    }

    public DispatchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

}
