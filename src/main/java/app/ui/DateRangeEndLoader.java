/*
 * Kotlin-callable action that opens a date picker for the filter sheet's end date. Each invoke
 * reads the sheet's current end date, or today when there is none, and shows the picker under
 * actionId. The picked date goes to a DateRangeSelectionLambda built from endCallback, rangeView
 * and configurator. All fields are captured at construction and reused on every call.
 */
package app.ui;

import com.vanniktech.ui.DateRangeView;

import app.billing.premium.RemoveAdsErrorHandler;
import wizard.WizardFilterBottomSheet;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import kotlin.Unit;
import kotlinx.datetime.Clock;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlin.jvm.functions.Function0;
import pickers.DatePickerDialogs;

/**
 * Action that opens the end-date picker. It is the counterpart of DateRangeLoader but uses a
 * different state holder type.
 */
public final class DateRangeEndLoader implements Function0<Unit> {
    public final BaseActivity activity;
    public final String actionId;
    public final RenderDateFunction configurator;
    public final DateRangeView rangeView;
    public final Clock clock;
    public final RemoveAdsErrorHandler endCallback;
    public final WizardFilterBottomSheet filterSheet;

    /**
     * The argument order differs from the field order. filterSheet and clock are read only inside
     * invoke, and the last three go to the selection handler.
     */
    public DateRangeEndLoader(BaseActivity activity, String actionId, WizardFilterBottomSheet filterSheet, Clock clock, RemoveAdsErrorHandler endCallback, DateRangeView rangeView, RenderDateFunction configurator) {
        this.activity = activity;
        this.actionId = actionId;
        this.filterSheet = filterSheet;
        this.clock = clock;
        this.endCallback = endCallback;
        this.rangeView = rangeView;
        this.configurator = configurator;
    }

    // Opens the date picker at the current end date, or today when none is set.
    @Override
    public Unit invoke() {
        // Read on every call, so the picker opens at the latest stored end date.
        LocalDate selection = this.filterSheet.endDate;
        if (selection == null) {
            // Today comes from the injected Clock, converted in the device's system default
            // zone.
            selection = TimeZoneKt.toLocalDateTime(this.clock.now(), TimeZone.Companion.currentSystemDefault()).getDate();
        }
        // The picked date goes to DateRangeSelectionLambda, which fills the end field. It does not
        // go to SwitchLambda kind 0.
        DatePickerDialogs.show(this.activity, this.actionId, selection, new DateRangeSelectionLambda(this.endCallback, this.rangeView, this.configurator));
        return Unit.INSTANCE;
    }
}
