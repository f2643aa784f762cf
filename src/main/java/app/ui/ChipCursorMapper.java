package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.ic;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.Chip;

import java.util.List;

import adapter.RowViewHolder;
import checks.Intrinsics;
import chips.ChipHolder;
import clicks.ViewClicks;
import cursors.CursorReader;
import functions.UnaryFunction;
import lang.Unit;
import app.billing.premium.CursorMapper;
import ranges.IntRange;
import reactive.Disposable;
import app.wiring.RxUtils;
import app.wizard2.WizardDeleteCallback;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerQueries;

/**
 * Behaviour is picked by type. The classes held in owner and extra depend on the type, so callers
 * must pair them to match.
 */
public final class ChipCursorMapper implements UnaryFunction {
    public final int type;
    public final Object owner;
    public final Object extra;

    public ChipCursorMapper(Object owner, int type, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // functions.UnaryFunction
    public final Object apply(Object input) {
        Disposable disposable;
        switch (this.type) {
            // Type 0: owner is the SelectionState, extra is the change listener, and the row's
            // root view must be a Chip.
            case 0:
                RowViewHolder holder = (RowViewHolder) input;
                ActionItemAdapter.SelectionState selectionState = (ActionItemAdapter.SelectionState) this.owner;
                ActionItemAdapter.ChangeListener onSelectListener = (ActionItemAdapter.ChangeListener) this.extra;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                View view = holder.itemView;
                // An explicit message is thrown here for a null itemView, rather than failing
                // later at the cast.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                Chip rootView = (Chip) view;
                ChipHolder chipHolder = new ChipHolder(rootView);
                holder.setBinder(new ChipBinderFunction(holder, selectionState, chipHolder, onSelectListener));
                return Unit.INSTANCE;
            // Type 1 subscribes to clicks on the binding's button. The subscription joins the
            // activity's disposables, so it ends with them.
            case 1:
                List it = (List) input;
                int requestCode = ColorPreferencePickerActivity.DEFAULT_REQUEST_CODE;
                ColorPreferencePickerActivity activity = (ColorPreferencePickerActivity) this.owner;
                ic binding = (ic) this.extra;
                Intrinsics.checkNotNullParameter(it, "it");
                Button primary = (Button) binding.z;
                disposable = RxUtils.subscribe(ViewClicks.clicks(primary), new CursorMapper(activity, 1, binding));
                RxUtils.addTo(activity.disposables, disposable);
                return Unit.INSTANCE;
            // Default maps one cursor row to a WizardPlayer. Columns 0 to 4 must all be non-null;
            // a null in any of them throws.
            default:
                CursorReader cursor = (CursorReader) input;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String string = cursor.getString(0);
                Intrinsics.checkNotNull(string);
                String string2 = cursor.getString(1);
                Intrinsics.checkNotNull(string2);
                ((WizardPlayerQueries) this.extra).wizardPlayerAdapter.getClass();
                Number number = cursor.getNumber(2);
                Intrinsics.checkNotNull(number);
                long longValue = number.longValue();
                // The stored long is narrowed to an int. 0xFFFF0000L becomes -65536, and any bits
                // above 32 are dropped.
                int value = (int) longValue;
                IntRange alphaRange = ColorRanges.ALPHA_RANGE;
                Color color = new Color(value);
                Boolean bool = cursor.getBoolean(3);
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                Boolean bool2 = cursor.getBoolean(4);
                Intrinsics.checkNotNull(bool2);
                boolean booleanValue2 = bool2.booleanValue();
                WizardDeleteCallback wizardDeleteCallback = (WizardDeleteCallback) this.owner;
                wizardDeleteCallback.getClass();
                Intrinsics.checkNotNullParameter(string2, "name");
                // Argument order is the colour, then columns 0, 1, 3 and 4.
                return new WizardPlayer(color.value, string, string2, booleanValue, booleanValue2);
        }
    }
}
