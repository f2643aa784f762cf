/*
 * Click listener that passes its SupportMeActivity to NavigationUtils.share on every click,
 * whichever view was clicked.
 */
package app.billing.premium;

import android.view.View;

import com.vanniktech.feature.billing.SupportMeActivity;

import app.navigation.NavigationUtils;

public final class SupportMeShareClick implements View.OnClickListener {
    public final SupportMeActivity activity;

    public SupportMeShareClick(SupportMeActivity supportMeActivity) {
        this.activity = supportMeActivity;
    }

    @Override
    public final void onClick(View view) {
        NavigationUtils.share(this.activity);
    }
}
