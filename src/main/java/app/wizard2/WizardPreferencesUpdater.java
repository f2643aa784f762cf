/*
 * Copies every setting from a WizardPreferences into a MutableWizardPreferences and clamps two
 * values on the way: a negative filtering-invocation count becomes 0, and a play-again trigger
 * later than clock.now() becomes now.
 */
package app.wizard2;

import kotlinx.datetime.Instant;
import app.text.TextSize;

import kotlin.jvm.internal.Intrinsics;

public final class WizardPreferencesUpdater {
    /**
     * Only preferences is null-checked, and the clock is read only when a trigger is present.
     */
    public static final void update(MutableWizardPreferences target, WizardPreferences preferences, kotlinx.datetime.Clock clock) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        target.setNightMode(preferences.getNightMode());
        target.setToolbarColor(preferences.getToolbarColor());
        target.setColor(preferences.getColor());
        target.setWizardGameConfiguration(preferences.getWizardGameConfiguration());
        // Text size goes through its string form, e.g. 16.0 becomes "16.0", and back through
        // TextSize.parse.
        String textSize = String.valueOf(preferences.getTextSize().size);
        target.setTextSize(TextSize.parse(textSize));
        target.setCurrentGame(preferences.getCurrentGame());
        int invocations = preferences.getShouldPayForFilteringInvocations();
        // For example, -2 is stored as 0 and 5 stays 5.
        target.setShouldPayForFilteringInvocations(invocations < 0 ? 0 : invocations);
        Instant playAgainTrigger = preferences.getPlayAgainTrigger();
        if (playAgainTrigger != null) {
            // A trigger in the future is capped at the current time.
            Instant now = clock.now();
            // For example, a trigger one hour after now is stored as now, while one an hour before
            // now is kept as it is.
            if (playAgainTrigger.compareTo(now) > 0) {
                playAgainTrigger = now;
            }
        } else {
            playAgainTrigger = null;
        }
        target.setPlayAgainTrigger(playAgainTrigger);
    }
}
