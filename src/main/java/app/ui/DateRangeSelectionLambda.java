/*
 * Raw Function1 that takes the date picked for the end of a range. It passes the date to the
 * listener, writes its formatted text into the end field and makes the clear icon visible. It does
 * for the end field what SwitchLambda kind 0 does for the start field.
 */
package app.ui;

import com.vanniktech.ui.databinding.DateRangeViewBinding;
import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

import app.billing.premium.RemoveAdsErrorHandler;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.datetime.LocalDate;

/**
 * Callback for the end-date picker opened by DateRangeEndLoader.
 */
public final class DateRangeSelectionLambda implements Function1 {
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
        // The picker must deliver a LocalDate; any other value fails here with ClassCastException.
        LocalDate it = (LocalDate) receiver;
        this.listener.invoke(it);
        DateRangeViewBinding binding = this.rangeView.binding;
        ((AnyConfigurationVerticalView) binding.endDate).setValue((String) this.configurator.formatDate(it));
        ((IconView) binding.clear).setVisibility(0);
        // Unit is returned to fit the Kotlin function contract.
        return Unit.INSTANCE;
    }
}
