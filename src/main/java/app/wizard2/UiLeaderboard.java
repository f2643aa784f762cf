/*
 * Wraps a Leaderboard entry with a display rank and trailing text for the UI. The constructor
 * takes title, subtitle and highlighted from the entry.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
public final class UiLeaderboard {
    public final Leaderboard leaderboard;
    public final int rank;
    public final String title;
    public final String subtitle;
    public final String endText;
    public final boolean highlighted;

    public UiLeaderboard(Leaderboard leaderboard, int rank, String endText) {
        Intrinsics.checkNotNullParameter(leaderboard, "leaderboard");
        Intrinsics.checkNotNullParameter(endText, "endText");
        this.leaderboard = leaderboard;
        this.rank = rank;
        this.endText = endText;
        // title is the entry's entryId, subtitle its playerId and highlighted its playerDeleted
        // flag. These fields are derived, so equals, hashCode and toString use only leaderboard,
        // rank and endText.
        this.title = leaderboard.entryId;
        this.subtitle = leaderboard.playerId;
        this.highlighted = leaderboard.playerDeleted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UiLeaderboard)) return false;
        UiLeaderboard other = (UiLeaderboard) o;
        if (!Intrinsics.areEqual(this.leaderboard, other.leaderboard)) return false;
        // Two wrappers of equal entries are still unequal if their ranks differ, such as rank 1
        // against rank 2.
        if (this.rank != other.rank) return false;
        if (!Intrinsics.areEqual(this.endText, other.endText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.leaderboard.hashCode();
        result = result * 31 + this.rank;
        result = result * 31 + this.endText.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "UiLeaderboard(leaderboard=" + this.leaderboard + ", rank=" + this.rank + ", endText=" + this.endText + ")";
    }
}
