/*
 * Implements one Kotlin function whose behaviour is picked by kind: 1 unlocks a mutex after an
 * error, 0 turns a BillingClient into a Single that launches a purchase, and any other kind
 * reports a failed wizard import to the user. What first and second hold depends on kind, and each
 * branch casts them to the types it needs. A handler built with the wrong pairing therefore fails
 * with a ClassCastException when invoked. Kind 0 returns the Single and the other branches return
 * Unit.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.ui.BaseActivity;
import com.vanniktech.wizard.R;
import com.android.billingclient.api.BillingClient;
import io.reactivex.rxjava3.core.Single;
import app.ui.ContextExtensionsKt;
import app.ui.ProgressDialog;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import wizard.importexport.WizardImport;

import android.content.Context;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.util.zip.ZipException;

public final class ActionHandler implements Function1 {
  /**
   * Selects the branch in invoke. Only 0 and 1 are handled explicitly, and every other value takes
   * the import-error branch.
   */
  public final int kind;

  public final Object first;

  public final Object second;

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
        error = (Throwable) input;
        ((kotlinx.coroutines.Waiter) this.second).getClass();
        ((kotlinx.coroutines.sync.Mutex) this.first).unlock(null);
        return Unit.INSTANCE;
      case 0:
        BillingClient client = (BillingClient) input;
        PlayBillingInventoryInApp purchaseAble = (PlayBillingInventoryInApp) this.first;
        Intrinsics.checkNotNullParameter(purchaseAble, "$purchaseAble");
        SupportMeBilling owner = (SupportMeBilling) this.second;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(client, "client");
        // Wraps the purchase launch for the given client in a Single.
        LaunchPurchase v = new LaunchPurchase(purchaseAble, client, owner);
        // Single.create defers the launch until subscription, so nothing happens on the client
        // until someone subscribes to the returned Single.
        return Single.create(v);
      default:
        error = (Throwable) input;
        ((ProgressDialog) this.first).dismiss();
        boolean isFileNotFound = error instanceof FileNotFoundException;
        Context context = (BaseActivity) this.second;
        // Checks run in order and each returns at once, so only the first matching type decides
        // the message; a FileNotFoundException, for example, never reaches the generic logger.
        if (isFileNotFound) {
          ContextExtensionsKt.showToast(context, R.string.wizard_import_error_not_found);
          return Unit.INSTANCE;
        }
        if (error instanceof WizardImport.ImportException) {
          ContextExtensionsKt.showToast(context, R.string.wizard_import_error_invalid);
          return Unit.INSTANCE;
        }
        if (error instanceof SecurityException) {
          ContextExtensionsKt.showToast(context, R.string.wizard_import_error_permission);
          return Unit.INSTANCE;
        }
        if (error instanceof ZipException) {
          // Prefers the localized message, then the plain message, and falls back to the string
          // resource only when both are null. The result is shown as a long toast rather than
          // through showToast.
          String localizedMessage = error.getLocalizedMessage();
          if (localizedMessage == null) {
            localizedMessage = error.getMessage();
            if (localizedMessage == null) {
              localizedMessage = context.getString(R.string.wizard_import_error_zip);
              Intrinsics.checkNotNullExpressionValue(localizedMessage, "getString(...)");
            }
          }
          Toast.makeText(context, localizedMessage, Toast.LENGTH_LONG).show();
          return Unit.INSTANCE;
        }
        // Any error not matched above is logged with its throwable through the app logger and then
        // shown to the user as a generic message.
        AppContainer container = WizardUtils.appComponent(context);
        Intrinsics.checkNotNull(error);
        container.getLogger().error("WizardImporter", "Importing failed", error);
        ContextExtensionsKt.showToast(context, R.string.wizard_error_generic);
        return Unit.INSTANCE;
    }
  }
}
