package app.ui;

import com.vanniktech.ui.DateRangeView;

import app.wizard2.WizardDatabaseAction;
import wizard.WizardFilterBottomSheet;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import functions.Action;
import kotlin.Unit;
import pickers.DatePickerDialogs;
import state.StateHolder;
import time.CalendarDate;
import time.TimeSource;
import time.Zone;
import util.DateTimes;

/**
 * Action that opens the start-date picker. The picked date is handled by SwitchLambda kind 0.
 */
public final class DateRangeLoader implements Action {
    public final BaseActivity activity;
    public final String actionId;
    public final RenderDateFunction configurator;
    public final DateRangeView rangeView;
    public final TimeSource sourceProvider;
    public final WizardDatabaseAction startCallback;
    public final StateHolder stateHolder;

    public DateRangeLoader(BaseActivity activity, String actionId, StateHolder stateHolder, TimeSource sourceProvider, WizardDatabaseAction startCallback, DateRangeView rangeView, RenderDateFunction configurator) {
        this.activity = activity;
        this.actionId = actionId;
        this.stateHolder = stateHolder;
        this.sourceProvider = sourceProvider;
        this.startCallback = startCallback;
        this.rangeView = rangeView;
        this.configurator = configurator;
    }

    // Opens the date picker at the current start date, or today when none is set.
    @Override
    public Object load() {
        // Read on every call, so the picker opens at the latest stored start date.
        CalendarDate selection = ((WizardFilterBottomSheet) this.stateHolder.value).startDate;
        if (selection == null) {
            // Today comes from the injected TimeSource, converted in the device's default zone.
            selection = DateTimes.toDateTime(this.sourceProvider.now(), Zone.Companion.systemDefault()).getDate();
        }
        // Kind 0 selects the start-date branch. Any other kind expects a RowViewHolder and
        // different field types.
        DatePickerDialogs.show(this.activity, this.actionId, selection, new SwitchLambda(this.startCallback, this.rangeView, this.configurator, 0));
        // Action returns Object, so Unit is returned as the empty result.
        return Unit.INSTANCE;
    }
}
