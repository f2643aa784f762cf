package app.wizard2;

import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One stored game. The settings, times and note come from firstRow(); rows in the other lists are
 * not consulted for them.
 */
public final class WizardGameDetail {
    public final String gameId;
    public final Collection<List<WizardPlayerGameRow>> list;
    public final boolean playRoundsBackDown;
    public final Formula formula;
    public final int roundCount;

    public WizardGameDetail(String gameId, Collection<? extends List<WizardPlayerGameRow>> list) {
        E5.j_2.e(gameId, "gameId");
        E5.j_2.e(list, "list");
        this.gameId = gameId;
        this.list = (Collection<List<WizardPlayerGameRow>>) (Collection) list;
        // These values are fixed at construction, so changing list contents later leaves them
        // stale.
        this.playRoundsBackDown = this.firstRow().playRoundsBackDown;
        this.formula = this.firstRow().formula;
        this.roundCount = ((WizardPlayerGameRow) r5.o_2.C(r5.o_2.v(list))).round;
    }

    public final CurrentWizardGame toWizardGame() {
        Y5.h_2 startTime = this.firstRow().startTime;
        Y5.h_2 endTime = this.firstRow().endTime;
        Iterable playerRows = this.list;
        int capacity = r5.k_2.q(playerRows, 10);
        ArrayList firstRows = new ArrayList<>(capacity);

        for (List rows : (Iterable<List>) playerRows) {
            firstRows.add((WizardPlayerGameRow) r5.o_2.w(rows));
        }

        int playerCapacity = r5.k_2.q(firstRows, 10);

        ArrayList<CurrentWizardPlayer> players = new ArrayList<>(playerCapacity);
        int size = firstRows.size();
        int index = 0;

        while (index < size) {
            Object element = firstRows.get(index);
            ++index;
            WizardPlayerGameRow row = (WizardPlayerGameRow) element;
            String playerName = row.playerName;
            String playerId = row.playerId;
            int color = row.color;
            boolean deleted = row.deleted;
            players.add(new CurrentWizardPlayer(playerName, color, playerId, deleted));
        }

        String note = this.firstRow().note;
        int roundCount = this.roundCount;
        H5.c_2 roundIndices = H5.f_2.n(0, roundCount);
        int roundCapacity = r5.k_2.q(roundIndices, 10);
        ArrayList<List<CurrentWizardGamePlayerModel>> rounds = new ArrayList<>(roundCapacity);

        Iterator iterator = roundIndices.iterator();

        while (((H5.d_2) iterator).A) {
            int roundIndex = ((r5.w_2) iterator).a();
            ArrayList<WizardPlayerGameRow> roundRows = new ArrayList<WizardPlayerGameRow>();

            for (List rows : (Iterable<List>) playerRows) {
                WizardPlayerGameRow row = (WizardPlayerGameRow) r5.o_2.y(roundIndex, rows);
                // Null rows are skipped. A round can therefore hold fewer models than there are
                // players.
                if (row != null) {
                    roundRows.add(row);
                }
            }

            // Results stay hidden while nothing was entered for this round, unless the game has a single round.
            boolean hideResults;
            label61: {
                label60:
                {
                    if (!roundRows.isEmpty()) {
                        int rowCount = roundRows.size();
                        int rowIndex = 0;

                        while (rowIndex < rowCount) {
                            WizardPlayerGameRow row = roundRows.get(rowIndex);
                            ++rowIndex;
                            // Any non-zero bid or trick count counts as an entry and shows
                            // results. Example: in a five-round game, a round of all zeros gets
                            // nulls; with roundCount 1 the zeros are shown.
                            if (row.bid != 0 || row.tricks != 0) {
                                break label60;
                            }
                        }
                    }

                    hideResults = true;
                    if (this.roundCount > 1) {
                        break label61;
                    }
                }

                hideResults = false;
            }

            int modelCapacity = r5.k_2.q(roundRows, 10);
            ArrayList<CurrentWizardGamePlayerModel> roundModels = new ArrayList<>(modelCapacity);

            int rowCount = roundRows.size();
            int rowIndex = 0;

            while (rowIndex < rowCount) {
                WizardPlayerGameRow row = roundRows.get(rowIndex);
                ++rowIndex;
                // Only bid, tricks and score are nulled when hidden. Name, id and round are always
                // kept.
                roundModels.add(new CurrentWizardGamePlayerModel(row.playerName, row.id, hideResults ? null : row.bid, hideResults ? null : row.tricks, hideResults ? null : row.score, row.round));
            }

            rounds.add(roundModels);
        }

        r5.s_2 emptyValues = r5.s_2.y;
        r5.r_2 emptyEntries = r5.r_2.y;
        // roundCount fills both count arguments.
        return new CurrentWizardGame(this.playRoundsBackDown, this.formula, startTime, endTime, players, note, roundCount, roundCount, rounds, emptyValues, emptyEntries);
    }

    public final WizardPlayerGameRow firstRow() {
        return r5.o_2.w(r5.o_2.v(this.list));
    }

    public final Set<String> playerNames() {
        Collection names = new ArrayList<>();
        Iterator<List<WizardPlayerGameRow>> iterator = this.list.iterator();

        while (iterator.hasNext()) {
            WizardPlayerGameRow row = r5.o_2.w(iterator.next());
            String name = row.playerName;
            // Deleted players are left out.
            if (row.deleted) {
                name = null;
            }

            if (name != null) {
                names.add(name);
            }
        }

        // The result is a Set, so players who share a name appear only once.
        return r5.o_2.O(names);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality uses only gameId and list. The other fields are derived from list.
        if (this != other) {
            if (other instanceof WizardGameDetail) {
                WizardGameDetail detail = (WizardGameDetail) other;
                if (E5.j_2.a(this.gameId, detail.gameId)) {
                    if (E5.j_2.a(this.list, detail.list)) {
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
        int result = this.gameId.hashCode();
        return this.list.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        return "WizardGameDetail(gameId=" + this.gameId + ", list=" + this.list + ")";
    }
}
