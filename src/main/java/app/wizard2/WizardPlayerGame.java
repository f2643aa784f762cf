/*
 * Holds one record tying a player id and a game id to int bids, tricks, score and round under its
 * own record id, with field-by-field equals, hashCode and toString. The nested Adapter gives each
 * of the four int columns the same IntColumnAdapter.INSTANCE.
 */
package app.wizard2;

import app.cash.sqldelight.ColumnAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayerGame {

	public final String playerGameId;
	public final String playerId;
	public final String gameId;
	public final int bids;
	public final int tricks;
	public final int score;
	public final int round;

	/**
	 * The id parameter becomes playerGameId. id, playerId and gameId fail fast on null, so
	 * hashCode can call their hashCode unchecked. The four ints accept any value, including
	 * negative ones.
	 */
	public WizardPlayerGame(String id, String playerId, String gameId, int bids, int tricks, int score, int round) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(playerId, "playerId");
		Intrinsics.checkNotNullParameter(gameId, "gameId");
		this.playerGameId = id;
		this.playerId = playerId;
		this.gameId = gameId;
		this.bids = bids;
		this.tricks = tricks;
		this.score = score;
		this.round = round;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayerGame)) return false;
		WizardPlayerGame that = (WizardPlayerGame) other;
		if (!Intrinsics.areEqual(this.playerGameId, that.playerGameId)) return false;
		if (!Intrinsics.areEqual(this.playerId, that.playerId)) return false;
		if (!Intrinsics.areEqual(this.gameId, that.gameId)) return false;
		if (this.bids != that.bids) return false;
		if (this.tricks != that.tricks) return false;
		if (this.score != that.score) return false;
		return this.round == that.round;
	}

	@Override
	public final int hashCode() {
		// Mixes the fields in the same order that equals checks them; each step multiplies by 31,
		// and int overflow simply wraps.
		int result = this.playerGameId.hashCode();
		result = 31 * result + this.playerId.hashCode();
		result = 31 * result + this.gameId.hashCode();
		result = 31 * result + this.bids;
		result = 31 * result + this.tricks;
		result = 31 * result + this.score;
		result = 31 * result + this.round;
		return result;
	}

	@Override
	public final String toString() {
		// The record id is printed under the label id, not playerGameId.
		return "WizardPlayerGame(id=" + this.playerGameId + ", playerId=" + this.playerId + ", gameId=" + this.gameId + ", bids=" + this.bids + ", tricks=" + this.tricks + ", " + "score=" + this.score + ", round=" + this.round + ")";
	}

	public static final class WizardPlayerGameCompanion {
	}

	/**
	 * Column adapters of wizardPlayerGame: the counts are INTEGER columns read back as int.
	 */
	public static final class Adapter {
		public final ColumnAdapter<Integer, Long> bidsAdapter;
		public final ColumnAdapter<Integer, Long> tricksAdapter;
		public final ColumnAdapter<Integer, Long> scoreAdapter;
		public final ColumnAdapter<Integer, Long> roundAdapter;

		/**
		 * All four adapters are one shared instance, so a change to IntColumnAdapter changes how
		 * every count column is stored.
		 */
		public Adapter() {
			this.bidsAdapter = IntColumnAdapter.INSTANCE;
			this.tricksAdapter = IntColumnAdapter.INSTANCE;
			this.scoreAdapter = IntColumnAdapter.INSTANCE;
			this.roundAdapter = IntColumnAdapter.INSTANCE;
		}
	}
}
