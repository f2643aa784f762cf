/*
 * Wraps one stored game as a collection of per-player row lists, each inner list holding one
 * player's rows, and turns it into a CurrentWizardGame. Player identity comes from the first row
 * of each inner list, while toWizardGame pairs rows across players by their position in each list,
 * so all lists must use the same round order. playerNames reads the same first rows to gather
 * names.
 */
package app.wizard2;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import java.util.Set;

/**
 * One stored game. The settings, times and id come from firstRow(); rows in the other lists are
 * not consulted for them.
 */
public final class WizardGameDetail {
    public final String gameId;
    public final Collection<List<SelectAllPlayerGamesById>> list;
    public final boolean playRoundsBackDown;
    public final Formula formula;
    public final int roundCount;

    /**
     * Both the outer collection and its first inner list must be non-empty, since firstRow() and
     * first() throw NoSuchElementException otherwise.
     */
    public WizardGameDetail(String gameId, Collection<? extends List<SelectAllPlayerGamesById>> list) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(list, "list");
        this.gameId = gameId;
        this.list = (Collection<List<SelectAllPlayerGamesById>>) (Collection) list;
        this.playRoundsBackDown = this.firstRow().gamePlayRoundsBackDown;
        this.formula = this.firstRow().gameFormula;
        // roundCount is the round value of the last row of the first player's list; if that row
        // has round 5, toWizardGame builds positions 0 to 4.
        this.roundCount = ((SelectAllPlayerGamesById) CollectionsKt.last((List) CollectionsKt.first(list))).round;
    }

    public final CurrentWizardGame toWizardGame() {
        Instant startTime = this.firstRow().gameStartTime;
        Instant endTime = this.firstRow().gameEndTime;
        Iterable playerRows = this.list;
        int capacity = CollectionsKt.collectionSizeOrDefault(playerRows, 10);
        ArrayList firstRows = new ArrayList<>(capacity);

        for (List rows : (Iterable<List>) playerRows) {
            firstRows.add((SelectAllPlayerGamesById) CollectionsKt.first(rows));
        }

        int playerCapacity = CollectionsKt.collectionSizeOrDefault(firstRows, 10);

        ArrayList<CurrentWizardPlayer> players = new ArrayList<>(playerCapacity);
        int size = firstRows.size();
        int index = 0;

        while (index < size) {
            Object element = firstRows.get(index);
            ++index;
            SelectAllPlayerGamesById row = (SelectAllPlayerGamesById) element;
            String playerName = row.playerName;
            String playerId = row.playerId;
            int color = row.playerColor;
            boolean deleted = row.playerDeleted;
            players.add(new CurrentWizardPlayer(playerId, color, playerName, deleted));
        }

        String id = this.firstRow().gameId;
        int roundCount = this.roundCount;
        // Rounds are taken by list position, not by the round column: roundCount 3 gives indices
        // 0, 1 and 2.
        IntRange roundIndices = RangesKt.until(0, roundCount);
        int roundCapacity = CollectionsKt.collectionSizeOrDefault(roundIndices, 10);
        ArrayList<List<CurrentWizardGamePlayerModel>> rounds = new ArrayList<>(roundCapacity);

        Iterator iterator = roundIndices.iterator();

        while (iterator.hasNext()) {
            int roundIndex = ((IntIterator) iterator).nextInt();
            ArrayList<SelectAllPlayerGamesById> roundRows = new ArrayList<SelectAllPlayerGamesById>();

            for (List rows : (Iterable<List>) playerRows) {
                // getOrNull leaves out a player whose list has no row at roundIndex, so a round
                // can hold fewer models than there are players.
                SelectAllPlayerGamesById row = (SelectAllPlayerGamesById) CollectionsKt.getOrNull(rows, roundIndex);
                if (row != null) {
                    roundRows.add(row);
                }
            }

            // Results stay hidden while nothing was entered for this round, unless the game has a single round.
            boolean hideResults;
            decided: {
                hasEntry:
                {
                    // An empty roundRows counts as nothing entered, so it also hides results in a
                    // multi-round game.
                    if (!roundRows.isEmpty()) {
                        int rowCount = roundRows.size();
                        int rowIndex = 0;

                        while (rowIndex < rowCount) {
                            SelectAllPlayerGamesById row = roundRows.get(rowIndex);
                            ++rowIndex;
                            // One row with a nonzero bid or trick count is enough to show results
                            // for every row of the round.
                            if (row.bids != 0 || row.tricks != 0) {
                                break hasEntry;
                            }
                        }
                    }

                    hideResults = true;
                    // Example: roundCount 4 with all bids and tricks zero keeps hideResults true;
                    // roundCount 1 falls through to false.
                    if (this.roundCount > 1) {
                        break decided;
                    }
                }

                hideResults = false;
            }

            int modelCapacity = CollectionsKt.collectionSizeOrDefault(roundRows, 10);
            ArrayList<CurrentWizardGamePlayerModel> roundModels = new ArrayList<>(modelCapacity);

            int rowCount = roundRows.size();
            int rowIndex = 0;

            while (rowIndex < rowCount) {
                SelectAllPlayerGamesById row = roundRows.get(rowIndex);
                ++rowIndex;
                // playerId, row id and round are always passed; bids, tricks and score become null
                // when hidden.
                roundModels.add(new CurrentWizardGamePlayerModel(row.playerId, row.id, hideResults ? null : Integer.valueOf(row.bids), hideResults ? null : Integer.valueOf(row.tricks), hideResults ? null : Integer.valueOf(row.score), row.round));
            }

            rounds.add(roundModels);
        }

        Set<Integer> emptyValues = SetsKt.emptySet();
        Map<Integer, Integer> emptyEntries = MapsKt.emptyMap();
        // roundCount fills two constructor parameters, and an empty set and an empty map fill the
        // last two.
        return new CurrentWizardGame(this.playRoundsBackDown, this.formula, startTime, endTime, players, id, roundCount, roundCount, rounds, emptyValues, emptyEntries);
    }

    /**
     * Throws NoSuchElementException when list or its first inner list is empty.
     */
    public final SelectAllPlayerGamesById firstRow() {
        return (SelectAllPlayerGamesById) CollectionsKt.first((List) CollectionsKt.first(this.list));
    }

    /**
     * Collects the name from each player's first row, skipping deleted players; duplicate names
     * collapse to one entry in the returned set.
     */
    public final Set<String> playerNames() {
        Collection names = new ArrayList<>();
        Iterator<List<SelectAllPlayerGamesById>> iterator = this.list.iterator();

        while (iterator.hasNext()) {
            SelectAllPlayerGamesById row = CollectionsKt.first(iterator.next());
            String name = row.playerName;
            if (row.playerDeleted) {
                name = null;
            }

            if (name != null) {
                names.add(name);
            }
        }

        return CollectionsKt.toSet(names);
    }

    /**
     * Compares gameId and list only; the other fields are derived from list, so equal lists give
     * equal derived values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WizardGameDetail) {
                WizardGameDetail detail = (WizardGameDetail) other;
                if (Intrinsics.areEqual(this.gameId, detail.gameId)) {
                    if (Intrinsics.areEqual(this.list, detail.list)) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, with multiplier 31.
        int result = this.gameId.hashCode();
        return this.list.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        return "WizardGameDetail(gameId=" + this.gameId + ", list=" + this.list + ")";
    }
}
