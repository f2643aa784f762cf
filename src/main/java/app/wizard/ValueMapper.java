/*
 * Function1 whose mapping is chosen by kind: kind 0 takes a selection item's id, kind 1 reads the
 * first column of a SQL cursor row as a non-null string, kind 2 emits the fixed key "wizardPlayer"
 * to a callback, and any other kind sets up a leaderboard row adapter delegate.
 */
package app.wizard;

import app.billing.premium.LeaderboardBinder;
import app.cash.sqldelight.db.SqlCursor;
import app.wizard3.DispatchAction;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import leaderboard.LeaderboardRowFactory;

public final class ValueMapper
implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return ((SelectionItem) object).itemId;
            case 1: {
                SqlCursor cursor = (SqlCursor) object;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String value = cursor.getString(0);
                // A SQL NULL in the first column throws here, so the query must not return null in
                // that column.
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                Function1 emit = (Function1) object;
                Intrinsics.checkNotNullParameter(emit, "emit");
                // The same single key goes to the callback on every call.
                emit.invoke("wizardPlayer");
                return Unit.INSTANCE;
            }
            default: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) object;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                // NONE adds no locking, so both lazy values are created on first access and must
                // be read from one thread.
                LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
                Lazy binding = LazyKt.lazy(mode, new LeaderboardRowFactory(holder));
                Lazy dispatch = LazyKt.lazy(mode, new DispatchAction(1, holder));
                // LeaderboardBinder kind 1 is the bind block. It reaches the binding and the
                // dispatch action through the lazies, so each is built only when a bind first
                // needs it.
                holder.bind(new LeaderboardBinder(holder, binding, dispatch, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
