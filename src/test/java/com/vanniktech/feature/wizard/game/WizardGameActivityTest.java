/*
 * Tests the screen of one finished game, reached by tapping its row on the main screen. Before
 * each test two games are finished through FinishedGames, so the main list has two rows and
 * deleting one leaves the other to check. Each test first waits for the title text, then works the
 * toolbar menu and checks the grid, the main list or the new current game in the settings store.
 */
package com.vanniktech.feature.wizard.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardGame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A finished game opened from its row on the main screen: its grid, delete and play again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WizardGameActivityTest {
  private Activity main;
  private WizardGameActivity game;

  /** Anna bids and takes every trick of each round; Bert bids 0 and takes 0, but misses round 1. */
  @Before public void openFinishedGame() {
    // Anna's callback gives {round, round}, a met bid every round; Bert bids 1 and takes 0 in
    // round 1, then bids 0 and takes 0.
    FinishedGames.finish(Arrays.asList(FinishedGames.player("a", "Anna", 0xffff0000), FinishedGames.player("b", "Bert", 0xff0000ff)),
        (round, player) -> player == 0 ? new int[] {round, round} : round == 1 ? new int[] {1, 0} : new int[] {0, 0});
    // The second game only has to remain on the main screen after Anna and Bert's game is deleted.
    FinishedGames.finish(Arrays.asList(FinishedGames.player("c", "Cleo", 0xff00ff00), FinishedGames.player("d", "Dora", 0xff000000)),
        (round, player) -> player == 0 ? new int[] {round, round} : new int[] {0, 0});
    main = Drive.launch();
    // The row text lists the players by place, with Anna first.
    FinishedGames.tapRow(main, "1. Anna\n2. Bert");
    // Drive.next returns the activity that the tap started.
    game = (WizardGameActivity) Drive.next(main);
  }

  @Test public void showsGridWithTotals() {
    Drive.text(game, "Anna & Bert");
    List<String> anna = FinishedGames.column(game, "Anna");
    List<String> bert = FinishedGames.column(game, "Bert");
    // Each round gives two texts, the running score and then bid / tricks, and the two players
    // play 30 rounds.
    assertEquals(60, anna.size());
    // In round 1 Anna bids 1 and takes 1, 20 + 10 = 30.
    assertEquals(Arrays.asList("30", "1 / 1"), anna.subList(0, 2));
    assertEquals(Arrays.asList("-10", "1 / 0"), bert.subList(0, 2));
    // 30 rounds of 10 per trick plus 20; Bert: -10, then 29 times 20.
    assertEquals("5250", anna.get(anna.size() - 2));
    assertEquals("570", bert.get(bert.size() - 2));
  }

  @Test public void deleteAfterConfirmationRemovesGameFromMainScreen() {
    Drive.text(game, "Anna & Bert");
    // performIdentifierAction fires the delete item as a tap would; the confirmation it opens is
    // read back as the latest shadow dialog.
    game.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_game_delete, 0);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The screen only closes after the delete, so waiting on isFinishing keeps the main-screen
    // checks from running too early.
    Drive.await(game::isFinishing);
    // The header count drops from 2 to 1, and the Cleo and Dora row remains.
    Drive.text(main, "Games (1)");
    Drive.text(main, "1. Cleo\n2. Dora");
    // find searches the whole decor view, so null means no visible view shows the deleted row's
    // text.
    assertNull(FinishedGames.find(main.getWindow().getDecorView(), "1. Anna\n2. Bert"));
  }

  @Test public void playAgainStartsGameWithSamePlayers() {
    Drive.text(game, "Anna & Bert");
    game.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_game_play_again, 0);
    // Play again closes this screen at once, before the new game screen is read.
    assertTrue(game.isFinishing());
    Activity next = Drive.next(game);
    assertTrue(next instanceof WizardCurrentGameActivity);
    // The new current game must keep the players in their order, start at round 1 and have
    // playRoundsBackDown false.
    CurrentWizardGame current = FinishedGames.container().settingsStore.getCurrentGame();
    List<String> names = new ArrayList<>();
    current.players.forEach(p -> names.add(p.name));
    assertEquals(Arrays.asList("Anna", "Bert"), names);
    assertEquals(1, current.currentRound);
    assertFalse(current.playRoundsBackDown);
  }
}
