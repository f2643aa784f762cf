/*
 * Click listener that keeps a SupportMeActivity and passes it to NavigationUtils.navigate on every
 * click.
 */
package app.billing.premium;

import android.view.View;

import com.vanniktech.feature.billing.SupportMeActivity;

import app.navigation.NavigationUtils;

/**
 * Opens the developer's other apps. The clicked view is ignored.
 */
public final class SupportMeOpenClick implements View.OnClickListener {
    /**
     * Held as long as this listener exists.
     */
    public final SupportMeActivity activity;

    public SupportMeOpenClick(SupportMeActivity supportMeActivity) {
        this.activity = supportMeActivity;
    }

    @Override
    public final void onClick(View view) {
        NavigationUtils.navigate(this.activity);
    }
}
