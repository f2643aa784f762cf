package app.billing.premium;

import checks.Intrinsics;

import core.Unit;

import app.wizard2.WizardPlayerGameQueries;

import datetime.LocalDate;

import wizard.WizardFilterBottomSheet;

import functions.UnaryFunction;

import services.Logger;

import sql.PreparedStatement;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

public final class RemoveAdsErrorHandler implements UnaryFunction {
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
                ContextExtensionsKt.showError(baseActivity, 2131820729);
                Logger.components(baseActivity).logger().error("InAppPurchase", "Failed to buy remove ads", throwable);
                return Unit.INSTANCE;
            case 1:
                PreparedStatement driver = (PreparedStatement) obj;
                Intrinsics.checkNotNullParameter(driver, "$this$executeQuery");
                driver.bind(((WizardPlayerGameQueries.ByPlayerIdQuery) this.activity).playerId, 0);
                return Unit.INSTANCE;
            default:
                LocalDate date = (LocalDate) obj;
                ((WizardFilterBottomSheet) this.activity).selectedDate = date;
                return Unit.INSTANCE;
        }
    }
}
