/*
 * Function1 whose branch is chosen by kind: kind 0 reports a colour-dialog stream error and
 * dismisses the dialog, kind 1 binds the target string into a SQL statement, kind 2 clears the
 * current-game activity's pending handler work and shows an interstitial ad, and any other kind
 * applies an emitted text size to a player text view.
 */
package app.wizard;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.text.TextSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;

public final class ErrorHandler
implements Function1 {
    public final int kind;
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            // Mirrors the success path: subscribers of the selection subject see the error, and
            // the dialog is still dismissed.
            case 0: {
                Throwable throwable = (Throwable) object;
                ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) target;
                fragment.selectionSubject.onError(throwable);
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // The target string is bound as the first statement parameter.
                statement.bindString(0, (String) target);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean shown = (Boolean) object;
                WizardCurrentGameActivity activity = (WizardCurrentGameActivity) target;
                // A null token removes every pending callback and message on this handler, not
                // just one, before the ad is shown. The emitted Boolean is not read.
                activity.handler.removeCallbacksAndMessages(null);
                activity.adsLazy.getValue().showInterstitial(() -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                TextSize textSize = (TextSize) object;
                Intrinsics.checkNotNullParameter(textSize, "it");
                float size = textSize.size;
                ((WizardPlayerTextSizeView) target).setTextSize(2, size);
                return Unit.INSTANCE;
            }
        }
    }
}
