package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import rx.RxExtensions;
import transfer.ExportHelper;
import transfer.ImportLauncher;
import app.ui.ActionExport;
import app.ui.ActionImport;
import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

/**
 * Handles the import and export actions for a row. Any other action is ignored.
 */
public final class ItemActionHandler implements ActionListener {
    public final W3.a_2<JsonReader> holder;
    public final W4.b_2 disposables;
    public final String gameId;

    public ItemActionHandler(W3.a_2<JsonReader> rowViewHolder, W4.b_2 compositeDisposable, String str) {
        this.holder = rowViewHolder;
        this.disposables = compositeDisposable;
        this.gameId = str;
    }

    @Override
    public final void onActionSelected(ActionItem actionItem) {
        Intrinsics.checkNotNullParameter(actionItem, "action");
        if (actionItem instanceof ActionImport) {
            ImportLauncher.launch(ContextExtensionsKt.getHostActivity(holder.v));
        } else if (actionItem instanceof ActionExport) {
            BaseActivity hostActivity = ContextExtensionsKt.getHostActivity(holder.v);
            ExportHelper exportHelper = new ExportHelper();
            // The export subscription joins the shared composite and ends when that composite is
            // disposed. The mask 4 selects the default for the third argument, so the null passed
            // there is not used.
            RxExtensions.add(disposables, ExportHelper.export$default(exportHelper, hostActivity, this.gameId, null, 4));
        }
    }
}
