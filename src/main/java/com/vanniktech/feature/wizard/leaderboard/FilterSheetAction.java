/*
 * Opens the filter bottom sheet for a WizardLeaderboardActivity receiver, seeded with its current
 * filter, and subscribes to the filters the sheet publishes. It acts as a function reference to
 * openFilterBottomSheet, and invoke returns that subscription.
 */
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

public final class FilterSheetAction extends FunctionReferenceImpl implements Function0 {
    public FilterSheetAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        WizardLeaderboardActivity activity = (WizardLeaderboardActivity) this.receiver;
        Object filterValue = activity.filterState.getValue();
        // getValue is null only after the subject has completed or failed, and this check turns
        // that case into an exception.
        Intrinsics.checkNotNull(filterValue);
        WizardFilter filter = (WizardFilter) filterValue;
        WizardFilterBottomSheet sheet = new WizardFilterBottomSheet();
        sheet.show(activity, filter);
        PublishSubject<WizardFilter> filterSubject = sheet.getFilterSubject();
        filterSubject.getClass();
        // hide() keeps subscribers from casting back to the subject and pushing values into it.
        Observable<WizardFilter> filters = filterSubject.hide();
        return RxUtils.subscribe(filters, new ViewBinderFunction(6, activity));
    }
}
