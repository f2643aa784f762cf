package app.billing;

import functions.UnaryFunction;
import intrinsics.Intrinsics;
import core.Unit;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.GameSummary;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import wizard.importexport.WizardImport;

import android.content.Context;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.util.zip.ZipException;

public final class ActionHandler implements UnaryFunction {
  public final int kind;

  public final Object first;

  public final Object second;

  /**
   * Arguments come in the order first, kind, second, unlike the other handlers in this package,
   * which take kind first.
   */
  public ActionHandler(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object input) {
    Throwable error;

    switch (this.kind) {
      case 1:
        // The error is ignored. getClass only makes a null waiter throw, then the mutex is
        // unlocked.
        error = (Throwable) input;
        ((sync.MutexLock.Waiter) this.second).getClass();
        ((sync.MutexLock) this.first).unlock(null);
        return Unit.INSTANCE;
      case 0:
        playbilling.Client client = (playbilling.Client) input;
        purchases.Inventory purchaseAble = (purchases.Inventory) this.first;
        Intrinsics.checkNotNullParameter(purchaseAble, "$purchaseAble");
        BillingConnection owner = (BillingConnection) this.second;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(client, "client");
        // Wraps the purchase launch for the given client in a SingleCreate.
        LaunchPurchase v = new LaunchPurchase(purchaseAble, client, owner);
        return new singles.SingleCreate<>(v);
      default:
        error = (Throwable) input;
        ((GameSummary) this.first).dismiss();
        // The summary is dismissed first. The checks then run in order and the first matching type
        // picks the toast.
        boolean isFileNotFound = error instanceof FileNotFoundException;
        Context context = (BaseActivity) this.second;
        if (isFileNotFound) {
          ContextExtensionsKt.showToast(context, 2131820693);
          return Unit.INSTANCE;
        }
        if (error instanceof WizardImport.ImportException) {
          ContextExtensionsKt.showToast(context, 2131820695);
          return Unit.INSTANCE;
        }
        if (error instanceof SecurityException) {
          ContextExtensionsKt.showToast(context, 2131820690);
          return Unit.INSTANCE;
        }
        if (error instanceof ZipException) {
          Throwable zipError = (ZipException) error;
          // The text falls back from localized message to plain message to a string resource, so
          // the toast is never given null.
          String localizedMessage = zipError.getLocalizedMessage();
          if (localizedMessage == null) {
            localizedMessage = zipError.getMessage();
            if (localizedMessage == null) {
              localizedMessage = context.getString(2131820688);
              Intrinsics.checkNotNullExpressionValue(localizedMessage, "getString(...)");
            }
          }
          Toast.makeText(context, localizedMessage, 1).show();
          return Unit.INSTANCE;
        }
        // Only errors matching none of the types above are logged.
        AppContainer container = WizardUtils.getAppComponent(context);
        Intrinsics.checkNotNull(error);
        container.logger.error("WizardImporter", "Importing failed", error);
        ContextExtensionsKt.showToast(context, 2131820729);
        return Unit.INSTANCE;
    }
  }
}
