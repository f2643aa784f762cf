/*
 * An immutable value row that pairs a player's name, deleted flag, color and score with a game id,
 * player id, playRoundsBackDown flag and formula. equals compares every field, and hashCode mixes
 * the same fields. Two rows built from the same values therefore behave as one key in maps and
 * sets.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;
import feature.wizard.currentgame.Formula;

public final class SelectAllPlayerGames {
    public final String playerName;
    public final boolean playerDeleted;
    public final int playerColor;
    public final int score;
    public final String gameId;
    public final String playerId;
    public final boolean playRoundsBackDown;
    public final Formula formula;

    public SelectAllPlayerGames(String playerName, boolean playerDeleted, int playerColor, int score, String gameId,
                                String playerId, boolean playRoundsBackDown, Formula formula) {

        // Only formula is checked here. hashCode also calls hashCode on playerName, gameId and
        // playerId, so callers must pass those non-null as well.
        Intrinsics.checkNotNullParameter(formula, "formula");
        this.playerName = playerName;
        this.playerDeleted = playerDeleted;
        this.playerColor = playerColor;
        this.score = score;
        this.gameId = gameId;
        this.playerId = playerId;
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectAllPlayerGames)) return false;
        SelectAllPlayerGames other = (SelectAllPlayerGames) o;
        // Intrinsics.areEqual is null-safe and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.playerName, other.playerName)) return false;
        if (this.playerDeleted != other.playerDeleted) return false;
        if (this.playerColor != other.playerColor) return false;
        if (this.score != other.score) return false;
        if (!Intrinsics.areEqual(this.gameId, other.gameId)) return false;
        if (!Intrinsics.areEqual(this.playerId, other.playerId)) return false;
        if (this.playRoundsBackDown != other.playRoundsBackDown) return false;
        // Formula is an enum, so comparing by identity gives the same result as equals.
        return this.formula == other.formula;
    }

    @Override
    public final int hashCode() {
        int result = this.playerName.hashCode();
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        // Each step multiplies by 31 before adding the next field, in declaration order.
        result = result * 31 + (this.playerDeleted ? 1231 : 1237);
        result = result * 31 + this.playerColor;
        result = result * 31 + this.score;
        result = result * 31 + this.gameId.hashCode();
        result = result * 31 + this.playerId.hashCode();
        result = result * 31 + (this.playRoundsBackDown ? 1231 : 1237);
        result = result * 31 + this.formula.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The color is printed by name through Color.format, not as the raw int.
        String colorStr = Color.format(this.playerColor);
        return "SelectAllPlayerGames(playerName=" + this.playerName + ", playerDeleted=" + this.playerDeleted + ", playerColor=" + colorStr + ", score=" + this.score + ", gameId=" + this.gameId + ", playerId=" + this.playerId + ", playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ")";
    }
}
