/*
 * Holds one leaderboard row: a player's name, deleted flag and id, an entry id, a game id and an
 * int score, with value-based equals, hashCode and toString. Since every field is final, withScore
 * changes a score by building a new row.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

public final class Leaderboard {

	public final String playerName;
	public final boolean playerDeleted;
	public final String entryId;
	public final int score;
	public final String playerId;
	public final String gameId;

	public Leaderboard(String playerName, boolean playerDeleted, String entryId, int score, String playerId, String gameId) {
		this.playerName = playerName;
		this.playerDeleted = playerDeleted;
		this.entryId = entryId;
		this.score = score;
		this.playerId = playerId;
		this.gameId = gameId;
	}

	/**
	 * Copies every field except score into a new instance and leaves the argument as it was.
	 * Example: a row with score 40 and newScore 55 yields a row that matches the original in all
	 * fields but holds 55. A null leaderboard throws on the first field read.
	 */
	public static Leaderboard withScore(Leaderboard leaderboard, int newScore) {
		String playerName = leaderboard.playerName;
		boolean playerDeleted = leaderboard.playerDeleted;
		String entryId = leaderboard.entryId;
		String playerId = leaderboard.playerId;
		String gameId = leaderboard.gameId;
		return new Leaderboard(playerName, playerDeleted, entryId, newScore, playerId, gameId);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Leaderboard)) return false;
		Leaderboard that = (Leaderboard) other;
		if (!Intrinsics.areEqual(this.playerName, that.playerName)) return false;
		if (this.playerDeleted != that.playerDeleted) return false;
		if (!Intrinsics.areEqual(this.entryId, that.entryId)) return false;
		if (this.score != that.score) return false;
		if (!Intrinsics.areEqual(this.playerId, that.playerId)) return false;
		return Intrinsics.areEqual(this.gameId, that.gameId);
	}

	@Override
	public final int hashCode() {
		// playerName, entryId, playerId and gameId must be non-null here, although the constructor
		// does not check them; equals tolerates nulls through areEqual.
		int result = this.playerName.hashCode();
		result = 31 * result + (this.playerDeleted ? 1231 : 1237);
		result = 31 * result + this.entryId.hashCode();
		result = 31 * result + this.score;
		result = 31 * result + this.playerId.hashCode();
		return 31 * result + this.gameId.hashCode();
	}

	@Override
	public final String toString() {
		return "Leaderboard(playerName=" + this.playerName + ", playerDeleted=" + this.playerDeleted + ", id=" + this.entryId + ", score=" + this.score + ", playerId=" + this.playerId + ", gameId=" + this.gameId + ")";
	}
}
