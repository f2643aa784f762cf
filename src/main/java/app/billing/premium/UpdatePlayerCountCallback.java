package app.billing.premium;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.players.WizardPlayersView;

import kotlin.Pair;
import kotlin.Unit;

import app.wizard2.AppContainer;

import databinding.WizardPlayersBinding;

import kotlin.jvm.functions.Function1;

import java.util.Set;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

public final class UpdatePlayerCountCallback implements Function1 {
    public final KeyEvent.Callback activity;
    public final Object dialog;
    public final int kind;

    public UpdatePlayerCountCallback(int i, KeyEvent.Callback callback, Object obj) {
        this.kind = i;
        this.dialog = obj;
        this.activity = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean valid;
        KeyEvent.Callback callback = this.activity;
        Object obj2 = this.dialog;
        int i2 = 2131820912;
        switch (this.kind) {
            case 0:
                Pair pair2 = (Pair) obj;
                Object first = pair2.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) first;
                int intValue = ((Number) pair2.getSecond()).intValue();
                ((Function1) obj2).invoke(billingStatus);
                if (intValue > 0) {
                    ContextExtensionsKt.showToastMessage((BaseActivity) callback, intValue);
                    break;
                }
                break;
            default:
                Set set = (Set) obj;
                AppContainer appContainer = (AppContainer) obj2;
                int size = set.size();
                int i4 = appContainer.minPlayers;
                if (i4 <= size && size <= appContainer.maxPlayers) {
                    valid = true;
                } else {
                    valid = false;
                }
                WizardPlayersBinding binding = ((WizardPlayersView) callback).binding;
                if (!valid) {
                    i2 = 2131821075;
                }
                binding.start.setText(i2);
                binding.start.setEnabled(valid);
                break;
        }
        return Unit.INSTANCE;
    }
}
