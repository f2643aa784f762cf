/*
 * Builds a current-game cell that shows points and prediction. It inflates the cell layout into
 * itself, finds both text-size children, stores them in a binding and lays them out side by side.
 * If the layout lacks a child, it throws an exception that names the first missing one.
 */
package app.wizard3;

import bindings.TextSizeBinding;

import android.content.Context;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.wizard.R;

public final class TextSizeSettingsView extends LinearLayout {

    public final TextSizeBinding binding;

    public TextSizeSettingsView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.wizard_current_game_cell, this);
        // missingId always holds the ID being looked up, so the exception names the first missing view;
        // later lookups are skipped.
        int missingId = R.id.wizard_current_game_cell_points;
        WizardTextSizeView pointsView = (WizardTextSizeView) ViewBindings.findChildViewById(this, R.id.wizard_current_game_cell_points);
        if (pointsView != null) {
            missingId = R.id.wizard_current_game_cell_prediction;
            WizardTextSizeView predictionView = (WizardTextSizeView) ViewBindings.findChildViewById(this, R.id.wizard_current_game_cell_prediction);
            if (predictionView != null) {
                // This line is reached only when both lookups succeed, and it is the one place the
                // final binding is assigned.
                binding = new TextSizeBinding(this, pointsView, predictionView);
                // The value 0 is LinearLayout.HORIZONTAL, so points and prediction sit in one row.
                setOrientation(0);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
