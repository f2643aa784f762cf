/*
 * Supplier for a row's view: each invoke looks up the name TextView in the holder's item view by
 * id, with no caching, and gives null if the layout has no such view.
 */
package leaderboard;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.wizard.R;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the rank and name text of a leaderboard row (layout wizard_leaderboard_item).
 */
public final class LeaderboardRowFactory implements Function0<TextView> {
    public final AdapterDelegateViewHolder<?> holder;

    public LeaderboardRowFactory(AdapterDelegateViewHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public TextView invoke() {
        return holder.itemView.findViewById(R.id.wizard_leaderboard_name);
    }
}
