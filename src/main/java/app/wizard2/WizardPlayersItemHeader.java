/*
 * Header row for one PlayerStatus group. Its id is the status's enum name, and equality and hash
 * depend on the status alone.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayersItemHeader extends WizardPlayersItem {
    public final PlayerStatus state;
    public final String id;

    public WizardPlayersItemHeader(PlayerStatus state) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        // name() gives each status its own id, so every header built for the same status carries
        // the same id and compares equal.
        this.id = state.name();
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof WizardPlayersItemHeader) && this.state == ((WizardPlayersItemHeader) other).state;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "WizardPlayersItemHeader(state=" + this.state + ")";
    }
}
