/*
 * Responds to an action picked from a games-count row's menu, using the row's view holder, a
 * shared composite of subscriptions and a player id. An import action opens the import flow from
 * the host activity of the row's context. An export action starts an export for the held player
 * id. Other action types do nothing.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import transfer.ExportHelper;
import wizard.importexport.WizardImport;
import app.ui.ActionExport;
import app.ui.ActionImport;
import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ItemActionHandler implements ActionListener {
    public final AdapterDelegateViewHolder<GamesCountItem> holder;
    public final CompositeDisposable disposables;
    public final String playerId;

    public ItemActionHandler(AdapterDelegateViewHolder<GamesCountItem> holder, CompositeDisposable disposables, String playerId) {
        this.holder = holder;
        this.disposables = disposables;
        this.playerId = playerId;
    }

    @Override
    public final void onActionSelected(ActionItem actionItem) {
        // A null action throws here, before either type check runs.
        Intrinsics.checkNotNullParameter(actionItem, "action");
        if (actionItem instanceof ActionImport) {
            WizardImport.launch(ContextExtensionsKt.getHostActivity(holder.getContext()));
        } else if (actionItem instanceof ActionExport) {
            // The host activity is looked up from the holder's context each time an action fires.
            BaseActivity hostActivity = ContextExtensionsKt.getHostActivity(holder.getContext());
            ExportHelper exportHelper = new ExportHelper();
            // The export subscription joins the shared composite and ends when that composite is
            // disposed.
            disposables.add(exportHelper.export(hostActivity, this.playerId));
        }
    }
}
