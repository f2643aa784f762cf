/*
 * A keyed list row holding a game count. The key is one constant for every instance, while equals
 * and hashCode use only value: going from 3 to 4 games keeps the key, but the two rows stop being
 * equal.
 */
package app.wizard2;

/**
 * The "Games (N)" header above the list of games; value is N.
 */
public final class GamesCountItem implements WizardKeyed {
    public final int value;

    public GamesCountItem(int count) {
        this.value = count;
    }

    @Override
    public String getKey() {
        return "games-count";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof GamesCountItem && this.value == ((GamesCountItem) other).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "GamesCountItem(value=" + this.value + ")";
    }
}
