/*
 * Setters for the preferences that can be written back. SettingsWizardPreferences implements them
 * over one Settings instance, each value under its own key. There, null for the color, the current
 * game or the play-again trigger removes the stored key, and the other setters take non-null
 * values.
 */
package app.wizard2;

import app.nightmode.NightModeBehavior;
import app.text.TextSize;
import app.theme.ToolbarColor;
import app.ui.Color;
import feature.wizard.currentgame.CurrentWizardGame;
import kotlinx.datetime.Instant;

/**
 * The writable side of the Wizard preferences (what an import restores).
 */
public interface MutableWizardPreferences {
    void setNightMode(NightModeBehavior nightMode);

    void setToolbarColor(ToolbarColor toolbarColor);

    void setColor(Color color);

    void setWizardGameConfiguration(WizardGameConfiguration configuration);

    void setTextSize(TextSize textSize);

    void setCurrentGame(CurrentWizardGame currentGame);

    void setShouldPayForFilteringInvocations(int invocations);

    void setPlayAgainTrigger(Instant playAgainTrigger);
}
