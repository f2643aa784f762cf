package app.wizard;

import app.ui.HideKeyboardTask;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.ui.EditText;

import component.Logger;
import core.Unit;
import dialogbindings.NameDialogBinding;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import purchases.Purchase;

/**
 * Kind 0 completes the name dialog with the given name. Any other kind logs a consumption response
 * code.
 */
public final class ResponseHandler implements UnaryFunction {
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
        PlayerNameDialogFragment this$0 = (PlayerNameDialogFragment) this.owner;
        // The name is emitted before the keyboard is hidden and the dialog dismissed.
        this$0.resultSubject.onSuccess(name);
        EditText editText = (EditText) ((NameDialogBinding) this.payload).editText;
        // Hiding is posted to the edit text's queue, so it runs after this call returns.
        editText.post(new HideKeyboardTask(0, editText));
        this$0.dismissInternal(false, false);
        return Unit.INSTANCE;
      default:
        Integer consumptionResult = (Integer) obj;
        Intrinsics.checkNotNullParameter(consumptionResult, "it");
        Purchase purchase2 = (Purchase) this.payload;
        SkuStore skuStore = (SkuStore) this.owner;
        int intValue = consumptionResult.intValue();
        Logger.from(skuStore.application).logger().log("InAppPurchase", "Consuming " + purchase2.productId + " response " + intValue);
        // PURCHASED is returned for every response code; the code is only logged.
        return Billing.BillingStatus.PURCHASED;
    }
  }
}
