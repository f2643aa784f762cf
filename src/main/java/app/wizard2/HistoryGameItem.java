/*
 * Wraps a HistoryGame as a keyed list row. The key is the game id, while equals and hashCode
 * delegate to the whole game. A game with the same id but changed content therefore keeps its row
 * identity yet compares unequal.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One finished game in a list of games, keyed by the game id.
 */
public final class HistoryGameItem implements WizardKeyed {
    public final HistoryGame game;

    public HistoryGameItem(HistoryGame game) {
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
    }

    @Override
    public String getKey() {
        return this.game.gameId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof HistoryGameItem && this.game.equals(((HistoryGameItem) other).game));
    }

    @Override
    public int hashCode() {
        return this.game.hashCode();
    }

    @Override
    public String toString() {
        return "HistoryGameItem(game=" + this.game + ")";
    }
}
