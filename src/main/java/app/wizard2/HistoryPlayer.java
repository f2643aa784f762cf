/*
 * Holds one player's entry for a game (id, name, deleted flag, color int, score and rank) as final
 * fields, with equals and hashCode comparing and mixing every field.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;

public final class HistoryPlayer {

	public final String playerId;
	public final String playerName;
	public final boolean deleted;
	public final int color;
	public final int score;
	public final int rank;

	/**
	 * Parameter order differs from field order, with the three ints first. Nothing is null-checked
	 * here. equals copes with null ids and names through Intrinsics.areEqual, but hashCode calls
	 * playerId.hashCode() and playerName.hashCode(), so both must be non-null before the object is
	 * hashed or put into a hash-based collection.
	 */
	public HistoryPlayer(int color, int score, int rank, String playerId, String playerName, boolean deleted) {
		this.playerId = playerId;
		this.playerName = playerName;
		this.deleted = deleted;
		this.color = color;
		this.score = score;
		this.rank = rank;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof HistoryPlayer)) return false;
		HistoryPlayer that = (HistoryPlayer) other;
		if (!Intrinsics.areEqual(this.playerId, that.playerId)) return false;
		if (!Intrinsics.areEqual(this.playerName, that.playerName)) return false;
		if (this.deleted != that.deleted) return false;
		if (this.color != that.color) return false;
		if (this.score != that.score) return false;
		return this.rank == that.rank;
	}

	@Override
	public final int hashCode() {
		int result = this.playerId.hashCode();
		result = 31 * result + this.playerName.hashCode();
		result = 31 * result + (this.deleted ? 1231 : 1237);
		result = 31 * result + this.color;
		result = 31 * result + this.score;
		result = 31 * result + this.rank;
		return result;
	}

	@Override
	public final String toString() {
		// The color is printed through Color.format rather than as the raw int.
		String colorName = Color.format(this.color);
		return "HistoryPlayer(id=" + this.playerId + ", name=" + this.playerName + ", deleted=" + this.deleted + ", color=" + colorName + ", score=" + this.score + ", rank=" + this.rank + ")";
	}
}
