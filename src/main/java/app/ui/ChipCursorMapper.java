/*
 * Three unrelated callbacks share one class, and the type passed in picks which one runs. Type 0
 * runs when a chip adapter delegate creates its view holder: it wraps the item view as a chip and
 * registers a ChipBinderFunction for later binds. Type 1 runs on each bind of a custom color row
 * and subscribes to clicks on its select button. Any other type maps one SQL cursor row to a
 * WizardPlayer.
 */
package app.ui;

import android.view.View;

import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.Chip;

import java.util.List;

import app.bindings.CustomColorBinding;
import app.cash.sqldelight.db.SqlCursor;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import chips.ChipHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.billing.premium.CursorMapper;
import app.wiring.RxUtils;
import app.wizard2.WizardDeleteCallback;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerQueries;

public final class ChipCursorMapper implements Function1 {
    public final int type;
    public final Object owner;
    public final Object extra;

    /**
     * owner and extra mean different things per type: the selection state and change listener for
     * 0, the activity and color binding for 1, and the delete callback and queries for the cursor
     * mapper.
     */
    public ChipCursorMapper(Object owner, int type, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        Disposable disposable;
        switch (this.type) {
            case 0:
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                ActionItemAdapter.SelectionState selectionState = (ActionItemAdapter.SelectionState) this.owner;
                ActionItemAdapter.ChangeListener onSelectListener = (ActionItemAdapter.ChangeListener) this.extra;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                View view = holder.itemView;
                // The holder's item view must exist and be a Chip. A null view fails here with the
                // message "rootView", and any other view type fails at the cast.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                Chip rootView = (Chip) view;
                ChipHolder chipHolder = new ChipHolder(rootView);
                holder.bind(new ChipBinderFunction(holder, selectionState, chipHolder, onSelectListener));
                return Unit.INSTANCE;
            case 1:
                List payloads = (List) input;
                ColorPreferencePickerActivity activity = (ColorPreferencePickerActivity) this.owner;
                CustomColorBinding binding = (CustomColorBinding) this.extra;
                Intrinsics.checkNotNullParameter(payloads, "it");
                Button select = (Button) binding.select;
                // The click subscription goes into the activity's disposables rather than the row,
                // so its lifetime follows the activity.
                disposable = RxUtils.subscribe(RxView.clicks(select), new CursorMapper(activity, 1, binding));
                RxUtils.add(activity.disposables, disposable);
                return Unit.INSTANCE;
            default:
                SqlCursor cursor = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Columns are read by position: 0 id, 1 name, 2 color, 3 deleted, 4 archived. Each
                // must be non-null, or checkNotNull throws.
                String id = cursor.getString(0);
                Intrinsics.checkNotNull(id);
                String name = cursor.getString(1);
                Intrinsics.checkNotNull(name);
                ((WizardPlayerQueries) this.extra).wizardPlayerAdapter.getClass();
                Number storedColor = cursor.getLong(2);
                Intrinsics.checkNotNull(storedColor);
                long colorValue = storedColor.longValue();
                // The stored long is narrowed to its low 32 bits, so a value saved as 4294901760
                // (0xFFFF0000) comes back as the int -65536.
                int value = (int) colorValue;
                Color color = new Color(value);
                Boolean deleted = cursor.getBoolean(3);
                Intrinsics.checkNotNull(deleted);
                boolean isDeleted = deleted.booleanValue();
                Boolean archived = cursor.getBoolean(4);
                Intrinsics.checkNotNull(archived);
                boolean isArchived = archived.booleanValue();
                WizardDeleteCallback wizardDeleteCallback = (WizardDeleteCallback) this.owner;
                wizardDeleteCallback.getClass();
                Intrinsics.checkNotNullParameter(name, "name");
                // The WizardPlayer constructor takes the color first, then the id, the name, and
                // the deleted and archived flags.
                return new WizardPlayer(color.value, id, name, isDeleted, isArchived);
        }
    }
}
