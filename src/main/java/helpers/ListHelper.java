/*
 * roundCount turns the player count into a number of rounds; defaultPlayerGames builds that many
 * rounds of empty models, one per player.
 */
package helpers;

import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Round count and the empty rounds of a new game. */
public final class ListHelper {

    /** A deck has 60 cards: every round deals one more card to each player. */
    public static final int CARDS = 60;

    private ListHelper() {
    }

    /**
     * The rounds up to the one that deals the whole deck (N = 60 / players; 4 players give 15).
     * Played back down, the rounds count up to N and down again: 2N - 1.
     */
    public static int roundCount(List<CurrentWizardPlayer> players, boolean playRoundsBackDown) {
        // Integer division drops the rest: 7 players give 60 / 7 = 8; Math.max makes an empty list
        // count as one player, giving 60.
        int rounds = CARDS / Math.max(1, players.size());
        // With 4 players and back down: 15 * 2 - 1 = 29, since the top round is played once.
        return playRoundsBackDown ? rounds * 2 - 1 : rounds;
    }

    /** One list per round, each with a fresh model (no bids, tricks or score) per player. */
    public static ArrayList<List<CurrentWizardGamePlayerModel>> defaultPlayerGames(int maxRounds, List<CurrentWizardPlayer> players) {
        // Zero or negative maxRounds gives capacity 0 and no loop pass, so an empty list comes
        // back.
        ArrayList<List<CurrentWizardGamePlayerModel>> rounds = new ArrayList<>(Math.max(0, maxRounds));
        for (int round = 1; round <= maxRounds; round++) {
            ArrayList<CurrentWizardGamePlayerModel> models = new ArrayList<>(players.size());
            for (CurrentWizardPlayer player : players) {
                // Rounds count from 1; each model gets a new random UUID.
                models.add(new CurrentWizardGamePlayerModel(round, player.id, UUID.randomUUID().toString()));
            }
            rounds.add(models);
        }
        return rounds;
    }
}
