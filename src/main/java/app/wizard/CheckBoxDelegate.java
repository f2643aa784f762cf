package app.wizard;

import adapter.RowViewHolder;
import core.Unit;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import sql.SqlPreparedStatement;
import viewbinding.ViewBindingHolder;

import android.view.View;

import com.vanniktech.ui.CheckBox;

/**
 * Function whose behaviour is picked by kind. target is a SelectionDialogFragment for kind 0 and a
 * String otherwise.
 */
public final class CheckBoxDelegate
implements UnaryFunction {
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
                RowViewHolder holder = (RowViewHolder) object;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                View view = holder.view;
                // The row's root view is required and is cast to CheckBox, so the row layout's
                // root must be a CheckBox.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                ViewBindingHolder binding = new ViewBindingHolder(10, (CheckBox) view);
                holder.bind(new CheckBoxBinder(binding, holder, (SelectionDialogFragment) target, 0));
                return Unit.INSTANCE;
            }
            default: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // The target string is bound to parameter index 0.
                statement.bindString((String) target, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
