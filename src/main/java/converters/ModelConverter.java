/*
 * Copies a stored player into the current-game model.
 */
package converters;

import app.wizard2.WizardPlayer;

import feature.wizard.currentgame.CurrentWizardPlayer;

/** A stored player as a player of the current game. */
public final class ModelConverter {
    private ModelConverter() {
    }

    public static CurrentWizardPlayer convert(WizardPlayer player) {
        // The fields are copied in the order id, colour, name, deleted.
        return new CurrentWizardPlayer(player.id, player.color, player.name, player.deleted);
    }
}
