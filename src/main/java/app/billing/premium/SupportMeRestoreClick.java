/*
 * Click listener that passes its SupportMeActivity to RestorePurchases.restore on every click,
 * whichever view was clicked.
 */
package app.billing.premium;

import android.view.View;

import com.vanniktech.feature.billing.SupportMeActivity;

import app.common.RestorePurchases;

public final class SupportMeRestoreClick implements View.OnClickListener {
    public final SupportMeActivity activity;

    public SupportMeRestoreClick(SupportMeActivity supportMeActivity) {
        this.activity = supportMeActivity;
    }

    @Override
    public final void onClick(View view) {
        RestorePurchases.restore(this.activity);
    }
}
