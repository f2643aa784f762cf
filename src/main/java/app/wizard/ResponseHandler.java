/*
 * Handles the success side of two flows, chosen by kind: a confirmed player name from the name
 * dialog, and the response code from consuming an in-app purchase.
 */
package app.wizard;

import app.ui.HideKeyboardTask;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.ui.EditText;

import app.billing.api.InAppPurchase;
import app.wizard2.WizardUtils;
import dialogbindings.NameDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements Function1 {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public ResponseHandler(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        String name = (String) obj;
        PlayerNameDialogFragment fragment = (PlayerNameDialogFragment) this.owner;
        // The name is emitted before the keyboard is hidden and the dialog dismissed; the hide
        // task is posted so it runs later on the edit text's message queue.
        fragment.resultSubject.onSuccess(name);
        EditText editText = ((NameDialogBinding) this.payload).editText;
        editText.post(new HideKeyboardTask(0, editText));
        fragment.dismiss();
        return Unit.INSTANCE;
      default:
        Integer consumptionResult = (Integer) obj;
        Intrinsics.checkNotNullParameter(consumptionResult, "it");
        InAppPurchase purchase2 = (InAppPurchase) this.payload;
        SkuStore skuStore = (SkuStore) this.owner;
        int intValue = consumptionResult.intValue();
        WizardUtils.appComponent(skuStore.application).getLogger().log("InAppPurchase", "Consuming " + purchase2.productId + " response " + intValue);
        // Any response code, success or failure, is only logged and then mapped to PURCHASED.
        return Billing.BillingStatus.PURCHASED;
    }
  }
}
