package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.wiring.RxUtils;

import app.ui.ViewBinderFunction;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.wizard2.WizardFilter;

import wizard.WizardFilterBottomSheet;

/**
 * Bound function reference whose receiver is the leaderboard activity.
 */
public final class FilterSheetAction extends FunctionReferenceImpl implements Function0 {
    public FilterSheetAction(int i2, Object obj, Class cls, String str, String str2, int i3) {
        super(i2, obj, cls, str, str2, i3);
    }

    @Override
    public final Object invoke() {
        WizardLeaderboardActivity wizardLeaderboardActivity = (WizardLeaderboardActivity) this.receiver;
        Object value = wizardLeaderboardActivity.filterState.getValue();
        Intrinsics.checkNotNull(value);
        WizardFilter wizardFilter = (WizardFilter) value;
        WizardFilterBottomSheet wizardFilterBottomSheet = new WizardFilterBottomSheet();
        wizardFilterBottomSheet.show(wizardLeaderboardActivity, wizardFilter);
        PublishSubject<WizardFilter> publishSubject = wizardFilterBottomSheet.getFilterSubject();
        publishSubject.getClass();
        Observable<WizardFilter> observableWrapper = publishSubject.hide();
        return RxUtils.subscribe(observableWrapper, new ViewBinderFunction(6, wizardLeaderboardActivity));
    }
}
