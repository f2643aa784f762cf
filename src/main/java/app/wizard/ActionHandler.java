/*
 * Small functions whose behaviour is chosen by kind when they are built: kind 0 hands the colour
 * dialog's confirmed string and colour pair to its selection subject, kind 1 binds a player id
 * into a prepared SQL statement, and any other kind lowers the number in a bidding view's field by
 * one. The target is cast to the type that the chosen kind expects, so a kind paired with the
 * wrong target fails with a ClassCastException on the first call.
 */
package app.wizard;

import feature.wizard.currentgame.PlayerBiddingView;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.wizard2.WizardPlayerQueries;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.ui.EditText;

public final class ActionHandler
implements Function1 {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        // The kind is fixed at construction, so each instance takes the same branch on every call.
        switch (kind) {
            // Forwards the confirmed pair to the dialog's selection subject, then dismisses the
            // same fragment.
            case 0: {
                Pair pair = (Pair) object;
                ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) target;
                fragment.selectionSubject.onSuccess(pair);
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                // The id is bound as parameter 0, the first placeholder of the select-by-id
                // statement.
                statement.bindString(0, ((WizardPlayerQueries.SelectByIdQuery) target).getId());
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit) object, "it");
                EditText editText = ((PlayerBiddingView) target).getEditText();
                // Decrements the number in the field, never below zero.
                Integer current = kotlin.text.StringsKt.toIntOrNull(String.valueOf(editText.getText()));
                // Worked values: "7" becomes "6", "0" stays "0", and text that is not an integer
                // such as "" or "abc" parses to null, counts as 0 and also gives "0".
                String text = String.valueOf(Math.max(0, (current != null ? current : 0) - 1));
                editText.setText(text);
                // Moves the cursor to the end of the new text, so typing continues after the
                // number.
                editText.setSelection(text.length());
                return Unit.INSTANCE;
            }
        }
    }
}
