package app.wizard3;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import app.bindings.CurrentGamePlayerBinding;
import com.vanniktech.feature.wizard.currentgame.WizardColumnView;
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.LinearLayout;

public final class CurrentGamePlayerView extends LinearLayout {

    public final CurrentGamePlayerBinding binding;

    public CurrentGamePlayerView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(2131427517, this);
        // missingId is updated before each of the four lookups, so the exception names the first missing
        // view and skips the rest.
        int missingId = 2131231182;
        DotView dotView = (DotView) ViewBindings.findChildViewById(this, 2131231182);
        if (dotView != null) {
            missingId = 2131231183;
            WizardColumnView wizardColumnView = (WizardColumnView) ViewBindings.findChildViewById(this, 2131231183);
            if (wizardColumnView != null) {
                missingId = 2131231184;
                WizardPlayerTextSizeView wizardPlayerTextSizeView = (WizardPlayerTextSizeView) ViewBindings.findChildViewById(this, 2131231184);
                if (wizardPlayerTextSizeView != null) {
                    missingId = 2131231219;
                    android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(this, 2131231219);
                    if (linearLayout != null) {
                        // The binding is created only after all four views are found.
                        binding = new CurrentGamePlayerBinding(this, dotView, wizardColumnView, wizardPlayerTextSizeView, linearLayout);
                        setOrientation(1);
                        return;
                    }
                }
            }
        }
        // If the ID has no resource name, getResourceName throws Resources.NotFoundException
        // before this exception is built.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
