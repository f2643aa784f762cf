/*
 * Click handler for a date range view's clear control. It resets both date fields to the
 * formatter's text for a null date and tells the start and end listeners that their dates are now
 * null. It then hides the clear icon, which the date pickers show again once a date is picked.
 */
package app.ui;

import android.view.View;

import com.vanniktech.ui.databinding.DateRangeViewBinding;
import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

import app.billing.premium.RemoveAdsErrorHandler;
import app.wizard2.WizardDatabaseAction;
import wizard.WizardFilterBottomSheet.RenderDateFunction;

public final class DateRangeClickListener implements View.OnClickListener {
    public final RenderDateFunction configurator;
    public final DateRangeView dateRangeView;
    public final WizardDatabaseAction startListener;
    public final RemoveAdsErrorHandler endListener;

    public DateRangeClickListener(DateRangeView dateRangeView, RenderDateFunction configurator, WizardDatabaseAction startListener, RemoveAdsErrorHandler endListener) {
        this.dateRangeView = dateRangeView;
        this.configurator = configurator;
        this.startListener = startListener;
        this.endListener = endListener;
    }

    // Clears both ends of the range.
    @Override
    public void onClick(View view) {
        // Both fields live in the range view's binding, which is read again on every click.
        DateRangeViewBinding binding = this.dateRangeView.binding;
        ((AnyConfigurationVerticalView) binding.startDate).setValue((String) this.configurator.formatDate(null));
        ((AnyConfigurationVerticalView) binding.endDate).setValue((String) this.configurator.formatDate(null));
        // Both listeners get null, so the stored start and end are cleared along with the shown
        // text.
        this.startListener.invoke(null);
        this.endListener.invoke(null);
        ((IconView) binding.clear).setVisibility(4);
    }
}
