package app.billing.premium;

import android.view.KeyEvent;

import checks.Intrinsics;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.players.WizardPlayersView;

import core.Pair;
import core.Unit;

import app.wizard2.AppContainer;

import databinding.WizardPlayersViewBinding;

import functions.UnaryFunction;

import java.util.Set;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

public final class UpdatePlayerCountCallback implements UnaryFunction {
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
                Object first = pair2.first;
                Intrinsics.checkNotNullValue(first, "component1(...)");
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) first;
                int intValue = ((Number) pair2.second).intValue();
                ((UnaryFunction) obj2).invoke(billingStatus);
                if (intValue > 0) {
                    ContextExtensionsKt.showMessage((BaseActivity) callback, intValue);
                    break;
                }
                break;
            default:
                Set set = (Set) obj;
                int i3 = WizardPlayersView.DEFAULT_INT;
                AppContainer appContainer = (AppContainer) obj2;
                int size = set.size();
                int i4 = appContainer.minPlayers;
                if (i4 <= size && size <= appContainer.maxPlayers) {
                    valid = true;
                } else {
                    valid = false;
                }
                if (valid) {
                    appContainer.listener.notifyChanged();
                }
                WizardPlayersViewBinding binding = ((WizardPlayersView) callback).binding;
                if (!valid) {
                    i2 = 2131821075;
                }
                binding.saveButton.setText(i2);
                binding.saveButton.setEnabled(valid);
                break;
        }
        return Unit.INSTANCE;
    }
}
