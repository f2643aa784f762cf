package app.wizard3;

import bindings.TextSizeBinding;

import android.content.Context;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView;
import com.vanniktech.ui.LinearLayout;

public final class TextSizeSettingsView extends LinearLayout {

    public final TextSizeBinding binding;

    public TextSizeSettingsView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(2131427515, this);
        // missingId always holds the ID being looked up, so the exception names the first missing view;
        // later lookups are skipped.
        int missingId = 2131231039;
        WizardTextSizeView pointsView = (WizardTextSizeView) ViewBindings.findChildViewById(this, 2131231039);
        if (pointsView != null) {
            missingId = 2131231213;
            WizardTextSizeView predictionView = (WizardTextSizeView) ViewBindings.findChildViewById(this, 2131231213);
            if (predictionView != null) {
                binding = new TextSizeBinding(this, pointsView, predictionView);
                setOrientation(0);
                return;
            }
        }
        // This is reached only when a lookup returns null; construction then fails with the
        // binding never assigned.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
