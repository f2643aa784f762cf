/*
 * Kotlin-callable action that opens the date picker for the start of a filter range. It seeds the
 * picker with the filter sheet's current start date, or with today's date when none is set. The
 * picked date goes to a SwitchLambda of kind 0, which stores it through startCallback and shows it
 * in the range view.
 */
package app.ui;

import com.vanniktech.ui.DateRangeView;

import app.wizard2.WizardDatabaseAction;
import wizard.WizardFilterBottomSheet;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import kotlin.Unit;
import kotlinx.datetime.Clock;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlin.jvm.functions.Function0;
import pickers.DatePickerDialogs;

public final class DateRangeLoader implements Function0<Unit> {
    public final BaseActivity activity;
    public final String actionId;
    public final RenderDateFunction configurator;
    public final DateRangeView rangeView;
    /**
     * Source of the current instant; it is only consulted when no start date is set.
     */
    public final Clock clock;
    public final WizardDatabaseAction startCallback;
    /**
     * Its startDate is read on each invoke, not once at construction.
     */
    public final WizardFilterBottomSheet filterSheet;

    public DateRangeLoader(BaseActivity activity, String actionId, WizardFilterBottomSheet filterSheet, Clock clock, WizardDatabaseAction startCallback, DateRangeView rangeView, RenderDateFunction configurator) {
        this.activity = activity;
        this.actionId = actionId;
        this.filterSheet = filterSheet;
        this.clock = clock;
        this.startCallback = startCallback;
        this.rangeView = rangeView;
        this.configurator = configurator;
    }

    // Opens the date picker at the current start date, or today when none is set.
    @Override
    public Unit invoke() {
        LocalDate selection = this.filterSheet.startDate;
        if (selection == null) {
            // Today comes from the injected Clock, converted in the device's default zone.
            selection = TimeZoneKt.toLocalDateTime(this.clock.now(), TimeZone.Companion.currentSystemDefault()).getDate();
        }
        // actionId is passed to DatePickerDialogs.show as is, and kind 0 selects SwitchLambda's
        // start-date branch.
        DatePickerDialogs.show(this.activity, this.actionId, selection, new SwitchLambda(this.startCallback, this.rangeView, this.configurator, 0));
                // Unit is returned because this is a Kotlin Function0<Unit>.
                return Unit.INSTANCE;
    }
}
