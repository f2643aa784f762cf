/*
 * List item for the players row that wraps a non-null game configuration. Equality and hash code
 * depend only on that configuration, while getKey returns the same "players" key for every
 * instance.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

public final class PlayersItem implements WizardKeyed {
    public final WizardGameConfiguration wizardGameConfiguration;

    public PlayersItem(WizardGameConfiguration wizardGameConfiguration) {
        Intrinsics.checkNotNullParameter(wizardGameConfiguration, "wizardGameConfiguration");
        this.wizardGameConfiguration = wizardGameConfiguration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayersItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.wizardGameConfiguration, ((PlayersItem) other).wizardGameConfiguration);
    }

    @Override
    public String getKey() {
        // The key ignores the configuration, so an item with a changed configuration keeps the
        // same key.
        return "players";
    }

    @Override
    public int hashCode() {
        return this.wizardGameConfiguration.hashCode();
    }

    @Override
    public String toString() {
        return "WizardItemPlayers(wizardGameConfiguration=" + this.wizardGameConfiguration + ")";
    }
}
