/*
 * Three callbacks over one target, chosen by kind. Kind 0 handles a failed remove-ads purchase
 * with a generic toast and a log entry. Kind 1 binds a query's player id as the first statement
 * parameter. Any other kind stores a picked date as the end date of a WizardFilterBottomSheet.
 */
package app.billing.premium;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.wizard2.WizardPlayerGameQueries;

import kotlinx.datetime.LocalDate;

import wizard.WizardFilterBottomSheet;

import kotlin.jvm.functions.Function1;

import app.wizard2.WizardUtils;

import app.cash.sqldelight.db.SqlPreparedStatement;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

import com.vanniktech.wizard.R;

public final class RemoveAdsErrorHandler implements Function1 {
    public final Object target;
    public final int kind;

    public RemoveAdsErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) value;
                BaseActivity baseActivity = (BaseActivity) this.target;
                // The user sees only the generic message; the throwable goes to the log and
                // nowhere else.
                ContextExtensionsKt.showToast(baseActivity, R.string.wizard_error_generic);
                WizardUtils.appComponent(baseActivity).getLogger().error("InAppPurchase", "Failed to buy remove ads", throwable);
                return Unit.INSTANCE;
            case 1:
                SqlPreparedStatement statement = (SqlPreparedStatement) value;
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                // Index 0 is the first placeholder of the statement being run.
                statement.bindString(0, ((WizardPlayerGameQueries.PlayerGameByPlayerIdQuery) this.target).getPlayerId());
                return Unit.INSTANCE;
            default:
                LocalDate date = (LocalDate) value;
                ((WizardFilterBottomSheet) this.target).endDate = date;
                return Unit.INSTANCE;
        }
    }
}
