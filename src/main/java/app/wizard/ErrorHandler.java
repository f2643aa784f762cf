package app.wizard;

import ads.controller.AdController;
import ads.EmptyAdCallback;
import core.Lazy;
import core.Unit;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import sql.SqlPreparedStatement;
import textsize.TextSize;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;

/**
 * Same kind-based dispatch as ActionHandler. Each kind expects its own target and argument type,
 * so kind and target must be passed as a matching pair.
 */
public final class ErrorHandler
implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        Object target = this.target;
        switch (kind) {
            // Mirrors the success path: subscribers of the selection subject see the error, and
            // S(false, false) is still called.
            case 0: {
                Throwable throwable = (Throwable) object;
                ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) target;
                fragment.selectionSubject.onError(throwable);
                fragment.S(false, false);
                return Unit.INSTANCE;
            }
            case 1: {
                SqlPreparedStatement statement = (SqlPreparedStatement) object;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // The target string is bound to parameter index 0.
                statement.bindString((String) target, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // The Boolean is never read. Pending handler callbacks and messages are removed
                // first, because a null token matches all of them, and only then is the
                // interstitial requested.
                Boolean shown = (Boolean) object;
                WizardCurrentGameActivity activity = (WizardCurrentGameActivity) target;
                activity.handler.removeCallbacksAndMessages(null);
                ((AdController) ((Lazy) activity.adsLazy).getValue()).showInterstitial(new EmptyAdCallback());
                return Unit.INSTANCE;
            }
            default: {
                TextSize textSize = (TextSize) object;
                Intrinsics.checkNotNullParameter(textSize, "it");
                float size = textSize.getSizeSp();
                ((WizardPlayerTextSizeView) target).setTextSize(2, size);
                return Unit.INSTANCE;
            }
        }
    }
}
