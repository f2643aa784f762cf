package app.wizard;

import feature.wizard.currentgame.PlayerBiddingView;
import core.Pair;
import core.Unit;
import extensions.EditTexts;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import app.wizard2.WizardPlayerQueries;
import sql.SqlPreparedStatement;
import views.EditTextNumbers;

import com.vanniktech.ui.EditText;

/**
 * One function object whose behaviour is picked by kind. Each branch casts target and the argument
 * to its own types, so a kind must always be created with the matching target.
 */
public final class ActionHandler
implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            // Forwards the confirmed pair to the dialog's selection subject, then calls S(false,
            // false) on the same fragment.
            case 0: {
                Pair pair = (Pair) object;
                ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) target;
                fragment.selectionSubject.onSuccess(pair);
                fragment.S(false, false);
                return Unit.INSTANCE;
            }
            case 1: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                // The query id is bound to parameter index 0.
                statement.bindString(((WizardPlayerQueries.SelectByIdQuery) target).id, 0);
                return Unit.INSTANCE;
            }
            default: {
                // The Unit argument is only null-checked; its value plays no part.
                Intrinsics.checkNotNullParameter((Unit) object, "it");
                EditText editText = ((PlayerBiddingView) target).editText;
                // Decrements the number in the field, never below zero.
                EditTexts.setTextAndMoveCursor(editText, String.valueOf(Math.max(0, EditTextNumbers.parseInt(editText) - 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
