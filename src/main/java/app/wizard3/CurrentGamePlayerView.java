/*
 * Builds the row view for one player in the current game. It inflates the player layout into
 * itself, looks up the dot, column, name and rounds children, and bundles them into a binding.
 * Construction either ends with a fully filled binding and a vertical layout, or throws an
 * exception that names the first child the layout lacks.
 */
package app.wizard3;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import app.bindings.CurrentGamePlayerBinding;
import com.vanniktech.feature.wizard.currentgame.WizardColumnView;
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.wizard.R;

public final class CurrentGamePlayerView extends LinearLayout {

    public final CurrentGamePlayerBinding binding;

    /**
     * Only a context is taken, and the null passed to the superclass means no XML attributes are
     * applied to this view.
     */
    public CurrentGamePlayerView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.wizard_current_game_player, this);
        // missingId is updated before each of the four lookups, so the exception names the first missing
        // view and skips the rest.
        int missingId = R.id.wizard_current_game_player_dot;
        DotView dotView = (DotView) ViewBindings.findChildViewById(this, R.id.wizard_current_game_player_dot);
        if (dotView != null) {
            missingId = R.id.wizard_current_game_player_column;
            WizardColumnView wizardColumnView = (WizardColumnView) ViewBindings.findChildViewById(this, R.id.wizard_current_game_player_column);
            if (wizardColumnView != null) {
                missingId = R.id.wizard_current_game_player_name;
                WizardPlayerTextSizeView wizardPlayerTextSizeView = (WizardPlayerTextSizeView) ViewBindings.findChildViewById(this, R.id.wizard_current_game_player_name);
                if (wizardPlayerTextSizeView != null) {
                    missingId = R.id.rounds;
                    android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(this, R.id.rounds);
                    if (linearLayout != null) {
                        // This line is reached only when all four lookups succeed, and it is the
                        // one path that assigns the final binding field.
                        binding = new CurrentGamePlayerBinding(this, dotView, wizardColumnView, wizardPlayerTextSizeView, linearLayout);
                        // The value 1 is LinearLayout.VERTICAL, so the children stack from top to
                        // bottom.
                        setOrientation(1);
                        return;
                    }
                }
            }
        }
        // The ID is turned into its full resource name in package:type/entry form, so the message
        // names the exact child the layout lacks.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
