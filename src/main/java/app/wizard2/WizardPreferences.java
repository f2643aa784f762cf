/*
 * Read view of the wizard settings. It adds the current game, the shouldPayForFilteringInvocations
 * count, text size, game configuration and play-again trigger to the core preferences.
 */
package app.wizard2;

import kotlinx.datetime.Instant;
import app.core.CorePreferences;
import app.text.TextSize;

import feature.wizard.currentgame.CurrentWizardGame;

public interface WizardPreferences extends CorePreferences {
    CurrentWizardGame getCurrentGame();

    int getShouldPayForFilteringInvocations();

    TextSize getTextSize();

    WizardGameConfiguration getWizardGameConfiguration();

    /**
     * The DTO implementation returns null when no trigger was stored.
     */
    Instant getPlayAgainTrigger();
}
