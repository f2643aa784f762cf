package app.wizard;

import adapter.RowViewHolder;
import core.Lazy;
import core.LazyThreadSafetyMode;
import core.Unit;
import app.wizard3.DispatchAction;
import extensions.Extensions;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import leaderboard.LeaderboardRowFactory;
import app.billing.premium.LeaderboardBinder;
import sql.SqlCursor;

/**
 * Function with no target whose behaviour is picked by kind alone.
 */
public final class ValueMapper
implements UnaryFunction {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return ((SelectionItem) object).id;
            case 1: {
                SqlCursor cursor = (SqlCursor) object;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Column 0 must hold a non-null value, or checkNotNull throws.
                String value = cursor.getString(0);
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                UnaryFunction emit = (UnaryFunction) object;
                Intrinsics.checkNotNullParameter(emit, "emit");
                // Always emits the single string "wizardPlayer".
                emit.invoke("wizardPlayer");
                return Unit.INSTANCE;
            }
            default: {
                RowViewHolder holder = (RowViewHolder) object;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                // NONE mode does no locking, so both lazies must only be read from one thread.
                // Each is built on first access, not when the row is created.
                LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
                Lazy binding = Extensions.lazy(mode, new LeaderboardRowFactory(holder));
                Lazy dispatch = Extensions.lazy(mode, new DispatchAction(1, holder));
                holder.bind(new LeaderboardBinder(holder, binding, dispatch, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
