package app.ui;

import com.google.android.gms.internal.ads.qk;
import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

import app.billing.premium.RemoveAdsErrorHandler;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import functions.UnaryFunction;
import kotlin.Unit;
import time.CalendarDate;

/**
 * Callback for the end-date picker opened by TextStyleLoader.
 */
public final class DateRangeSelectionLambda implements UnaryFunction {
    public final RenderDateFunction configurator;
    public final RemoveAdsErrorHandler listener;
    public final DateRangeView rangeView;

    public DateRangeSelectionLambda(RemoveAdsErrorHandler listener, DateRangeView rangeView, RenderDateFunction configurator) {
        this.listener = listener;
        this.rangeView = rangeView;
        this.configurator = configurator;
    }

    // Stores the picked end date and shows it.
    @Override
    public Object invoke(Object receiver) {
        CalendarDate it = (CalendarDate) receiver;
        // Callback first, then the view. This mirrors SwitchLambda kind 0 but writes the end
        // field.
        this.listener.invoke(it);
        // The icon is made visible (0) here. DateRangeClickListener sets it invisible (4) when
        // clearing.
        qk binding = this.rangeView.binding;
        ((AnyConfigurationVerticalView) binding.a).setValue((String) this.configurator.formatDate(it));
        ((IconView) binding.c).setVisibility(0);
        return Unit.INSTANCE;
    }
}
