/*
 * Handles two kinds of input. Kind 0 receives the pair of status and message id built by
 * PurchaseStateMapper, passes the status to the continuation held in dialog, and shows the message
 * when there is one. Any other kind receives the selected players and enables the start button
 * only when their count lies between the container's minimum and maximum. Otherwise it changes the
 * button's label to explain the player limit.
 */
package app.billing.premium;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.players.WizardPlayersView;
import com.vanniktech.wizard.R;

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

    public UpdatePlayerCountCallback(int kind, KeyEvent.Callback activity, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean valid;
        KeyEvent.Callback callback = this.activity;
        Object obj2 = this.dialog;
        int buttonText = R.string.wizard_start_game;
        switch (this.kind) {
            case 0:
                Pair pair2 = (Pair) obj;
                Object first = pair2.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) first;
                int messageId = ((Number) pair2.getSecond()).intValue();
                ((Function1) obj2).invoke(billingStatus);
                // A message id of 0 means there is no message, as for USER_CANCELED, so no toast
                // is shown.
                if (messageId > 0) {
                    ContextExtensionsKt.showToastMessage((BaseActivity) callback, messageId);
                    break;
                }
                break;
            default:
                Set set = (Set) obj;
                AppContainer appContainer = (AppContainer) obj2;
                int size = set.size();
                int minPlayers = appContainer.minPlayers;
                // Both bounds are inclusive: with a minimum of 3 and a maximum of 6, 3 and 6
                // players are valid, while 2 and 7 are not.
                if (minPlayers <= size && size <= appContainer.maxPlayers) {
                    valid = true;
                } else {
                    valid = false;
                }
                WizardPlayersBinding binding = ((WizardPlayersView) callback).binding;
                if (!valid) {
                    buttonText = R.string.wizard_start_game_player_count;
                }
                binding.start.setText(buttonText);
                binding.start.setEnabled(valid);
                break;
        }
        return Unit.INSTANCE;
    }
}
