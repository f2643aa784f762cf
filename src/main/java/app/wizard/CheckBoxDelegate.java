/*
 * Function1 with two behaviours chosen by kind: kind 0 is the adapter-delegate setup for a list
 * row whose root view is a CheckBox, and any other kind binds the target string as the first
 * parameter of an executed SQL statement.
 */
package app.wizard;

import app.cash.sqldelight.db.SqlPreparedStatement;
import cards.ItemBinding;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.vanniktech.ui.CheckBox;

public final class CheckBoxDelegate
implements Function1 {
    public final int kind;
    public final Object target;

    public CheckBoxDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) object;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                View view = holder.itemView;
                // A row without an item view fails here with a message naming the root view,
                // before any binding is made.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The cast requires the row layout's root to be this CheckBox type; any other root
                // type throws a ClassCastException.
                ItemBinding binding = new ItemBinding((CheckBox) view);
                // BiddingViewUpdater kind 0 is registered as the bind block, so it runs each time
                // the row is bound, with access to the binding, the holder and the selection
                // dialog.
                holder.bind(new BiddingViewUpdater(binding, holder, (SelectionDialogFragment) target, 0));
                return Unit.INSTANCE;
            }
            default: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, (String) target);
                return Unit.INSTANCE;
            }
        }
    }
}
