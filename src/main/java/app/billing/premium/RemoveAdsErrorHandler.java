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

public final class RemoveAdsErrorHandler implements Function1 {
    public final Object activity;
    public final int kind;

    public RemoveAdsErrorHandler(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                BaseActivity baseActivity = (BaseActivity) this.activity;
                ContextExtensionsKt.showToast(baseActivity, 2131820729);
                WizardUtils.appComponent(baseActivity).getLogger().error("InAppPurchase", "Failed to buy remove ads", throwable);
                return Unit.INSTANCE;
            case 1:
                SqlPreparedStatement driver = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(driver, "$this$executeQuery");
                driver.bindString(0, ((WizardPlayerGameQueries.PlayerGameByPlayerIdQuery) this.activity).getPlayerId());
                return Unit.INSTANCE;
            default:
                LocalDate date = (LocalDate) obj;
                ((WizardFilterBottomSheet) this.activity).endDate = date;
                return Unit.INSTANCE;
        }
    }
}
