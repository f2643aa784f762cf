/*
 * An immutable row that joins one player-game record (id, round, bids, tricks, score, game id and
 * player id) with its player's name, deleted flag and color. It also carries its game's start and
 * end times, playRoundsBackDown flag and formula. equals compares all fourteen fields, and
 * hashCode combines the same fourteen in declaration order, which keeps the two consistent.
 * RoundComparator sorts these rows by round.
 */
package app.wizard2;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;
import feature.wizard.currentgame.Formula;

public final class SelectAllPlayerGamesById {
    public final String playerName;
    public final boolean playerDeleted;
    public final int playerColor;
    /**
     * The start and end of the row's game; the constructor requires both to be non-null.
     */
    public final Instant gameStartTime;
    public final Instant gameEndTime;
    public final boolean gamePlayRoundsBackDown;
    public final Formula gameFormula;
    public final String id;
    /**
     * round, bids, tricks and score are plain ints of this record. RoundComparator orders rows by
     * round.
     */
    public final int round;
    public final int bids;
    public final int tricks;
    public final int score;
    public final String gameId;
    public final String playerId;

    public SelectAllPlayerGamesById(String playerName, boolean playerDeleted, int playerColor, Instant gameStartTime,
                                    Instant gameEndTime, boolean gamePlayRoundsBackDown, Formula gameFormula,
                                    String id, int round, int bids, int tricks, int score, String gameId,
                                    String playerId) {
        // Only the two times and the formula are null-checked. hashCode also dereferences
        // playerName, id, gameId and playerId, so those must be non-null too.
        Intrinsics.checkNotNullParameter(gameStartTime, "gameStartTime");
        Intrinsics.checkNotNullParameter(gameEndTime, "gameEndTime");
        Intrinsics.checkNotNullParameter(gameFormula, "gameFormula");
        this.playerName = playerName;
        this.playerDeleted = playerDeleted;
        this.playerColor = playerColor;
        this.gameStartTime = gameStartTime;
        this.gameEndTime = gameEndTime;
        this.gamePlayRoundsBackDown = gamePlayRoundsBackDown;
        this.gameFormula = gameFormula;
        this.id = id;
        this.round = round;
        this.bids = bids;
        this.tricks = tricks;
        this.score = score;
        this.gameId = gameId;
        this.playerId = playerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectAllPlayerGamesById)) return false;
        SelectAllPlayerGamesById other = (SelectAllPlayerGamesById) o;
        if (!Intrinsics.areEqual(this.playerName, other.playerName)) return false;
        if (this.playerDeleted != other.playerDeleted) return false;
        if (this.playerColor != other.playerColor) return false;
        if (!Intrinsics.areEqual(this.gameStartTime, other.gameStartTime)) return false;
        if (!Intrinsics.areEqual(this.gameEndTime, other.gameEndTime)) return false;
        if (this.gamePlayRoundsBackDown != other.gamePlayRoundsBackDown) return false;
        // gameFormula is an enum, so identity comparison is the same as equals.
        if (this.gameFormula != other.gameFormula) return false;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        // Int fields are compared with !=. A single difference, such as round 3 against round 4,
        // makes the rows unequal even when every other field matches.
        if (this.round != other.round) return false;
        if (this.bids != other.bids) return false;
        if (this.tricks != other.tricks) return false;
        if (this.score != other.score) return false;
        if (!Intrinsics.areEqual(this.gameId, other.gameId)) return false;
        return Intrinsics.areEqual(this.playerId, other.playerId);
    }

    @Override
    public final int hashCode() {
        // Starting from playerName's hash, each field is folded in as result * 31 + its hash, in
        // the same order that equals checks them. int overflow just wraps, which is harmless for a
        // hash.
        int result = this.playerName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (this.playerDeleted ? 1231 : 1237);
        result = result * 31 + this.playerColor;
        // Times are hashed through their value member, while equals compares the whole time objects.
        // Equal times must have equal value members, or equal rows could hash differently.
        result = result * 31 + this.gameStartTime.hashCode();
        result = result * 31 + this.gameEndTime.hashCode();
        result = result * 31 + (this.gamePlayRoundsBackDown ? 1231 : 1237);
        result = result * 31 + this.gameFormula.hashCode();
        result = result * 31 + this.id.hashCode();
        // An int field adds its own value as its hash; for example, round 2 adds 2 after the
        // multiply.
        result = result * 31 + this.round;
        result = result * 31 + this.bids;
        result = result * 31 + this.tricks;
        result = result * 31 + this.score;
        result = result * 31 + this.gameId.hashCode();
        result = result * 31 + this.playerId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The color is printed by name through Color.format, not as the raw int.
        String colorStr = Color.format(this.playerColor);
        return "SelectAllPlayerGamesById(playerName=" + this.playerName + ", playerDeleted=" + this.playerDeleted + ", playerColor=" + colorStr + ", gameStartTime=" + this.gameStartTime + ", gameEndTime=" + this.gameEndTime + ", gamePlayRoundsBackDown=" + this.gamePlayRoundsBackDown + ", gameFormula=" + this.gameFormula + ", id=" + this.id + ", round=" + this.round + ", bids=" + this.bids + ", tricks=" + this.tricks + ", score=" + this.score + ", gameId=" + this.gameId + ", playerId=" + this.playerId + ")";
    }
}
