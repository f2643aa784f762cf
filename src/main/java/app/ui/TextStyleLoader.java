package app.ui;

import com.vanniktech.ui.DateRangeView;

import app.billing.premium.RemoveAdsErrorHandler;
import wizard.WizardFilterBottomSheet;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import functions.Action;
import kotlin.Unit;
import pickers.DatePickerDialogs;
import time.CalendarDate;
import time.TimeSource;
import time.Zone;
import util.DateTimes;

/**
 * Action that opens the end-date picker. It is the counterpart of DateRangeLoader but uses a
 * different state holder type.
 */
public final class TextStyleLoader implements Action {
    public final BaseActivity activity;
    public final String actionId;
    public final RenderDateFunction configurator;
    public final DateRangeView rangeView;
    public final TimeSource sourceProvider;
    public final RemoveAdsErrorHandler textStyleCallback;
    public final androidx.activity.d_2 stateHolder;

    public TextStyleLoader(BaseActivity activity, String actionId, androidx.activity.d_2 stateHolder, TimeSource sourceProvider, RemoveAdsErrorHandler textStyleCallback, DateRangeView rangeView, RenderDateFunction configurator) {
        this.activity = activity;
        this.actionId = actionId;
        this.stateHolder = stateHolder;
        this.sourceProvider = sourceProvider;
        this.textStyleCallback = textStyleCallback;
        this.rangeView = rangeView;
        this.configurator = configurator;
    }

    // Opens the date picker at the current end date, or today when none is set.
    @Override
    public Object load() {
        // Read on every call, so the picker opens at the latest stored end date.
        CalendarDate selection = ((WizardFilterBottomSheet) this.stateHolder.z).endDate;
        if (selection == null) {
            // Today comes from the injected TimeSource, converted in the device's system default
            // zone.
            selection = DateTimes.toDateTime(this.sourceProvider.now(), Zone.Companion.systemDefault()).getDate();
        }
        // The picked date goes to DateRangeSelectionLambda, which fills the end field. It does not
        // go to SwitchLambda kind 0.
        DatePickerDialogs.show(this.activity, this.actionId, selection, new DateRangeSelectionLambda(this.textStyleCallback, this.rangeView, this.configurator));
        return Unit.INSTANCE;
    }
}
