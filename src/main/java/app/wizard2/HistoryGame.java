/*
 * Holds a game's formula, round-order flag, id and player list in final fields, with equals,
 * hashCode and toString built from all four. activePlayerIds is the one derived view: it drops
 * players flagged deleted and returns the ids of the rest.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

import feature.wizard.currentgame.Formula;
import kotlin.collections.CollectionsKt;

public final class HistoryGame {

	public final Formula formula;
	public final boolean playRoundsBackDown;
	public final String gameId;
	public final ArrayList players;

	/**
	 * formula and gameId fail fast on null. players is not checked, yet equals, hashCode and
	 * activePlayerIds all dereference it, so it must be non-null.
	 */
	public HistoryGame(Formula formula, boolean playRoundsBackDown, String gameId, ArrayList players) {
		Intrinsics.checkNotNullParameter(formula, "formula");
		Intrinsics.checkNotNullParameter(gameId, "gameId");
		this.formula = formula;
		this.playRoundsBackDown = playRoundsBackDown;
		this.gameId = gameId;
		this.players = players;
	}

	/**
	 * Filters, then maps, keeping list order: players A (active), B (deleted) and C (active) give
	 * [A's id, C's id]. An empty or all-deleted list gives an empty result.
	 */
	public final ArrayList activePlayerIds() {
		ArrayList activePlayers = new ArrayList();
		Iterator iterator = this.players.iterator();

		while (iterator.hasNext()) {
			Object element = iterator.next();
			HistoryPlayer player = (HistoryPlayer) element;
			if (!player.deleted) {
				activePlayers.add(element);
			}
		}

		ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePlayers, 10));
		iterator = activePlayers.iterator();

		while (iterator.hasNext()) {
			HistoryPlayer player = (HistoryPlayer) iterator.next();
			ids.add(player.playerId);
		}

		return ids;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof HistoryGame)) {
			return false;
		} else {
			HistoryGame that = (HistoryGame) other;
			return this.formula == that.formula && this.playRoundsBackDown == that.playRoundsBackDown && Intrinsics.areEqual(this.gameId, that.gameId) && this.players.equals(that.players);
		}
	}

	@Override
	public int hashCode() {
		int result = this.formula.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = 31 * result + (this.playRoundsBackDown ? 1231 : 1237);
		result = 31 * result + this.gameId.hashCode();
		return result * 31 + this.players.hashCode();
	}

	@Override
	public final String toString() {
		return "HistoryGame(formula=" + this.formula + ", playRoundsBackDown=" + this.playRoundsBackDown + ", gameId=" + this.gameId + ", players=" + this.players + ")";
	}
}
