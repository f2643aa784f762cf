/*
 * Drives the player screen end to end: each test launches the main screen, opens a finished game
 * from its row and taps a player's column, then checks what the player screen shows or what its
 * toolbar actions change elsewhere. Two finished games are stored before every test, and the
 * billing stub is cleared after it, so each test starts from the same data and without purchases.
 * The helper open() stores the main and game activities in fields, and later steps read them to
 * check the main screen, the game grid and the leaderboard after a rename, merge, delete or
 * restore.
 */
package com.vanniktech.feature.wizard.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.vanniktech.feature.wizard.game.FinishedGames.all;
import static com.vanniktech.feature.wizard.game.FinishedGames.containing;
import static com.vanniktech.feature.wizard.game.FinishedGames.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.wizard3.CurrentGamePlayerView;
import com.android.billingclient.api.BillingClientImpl;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.FinishedGames;
import com.vanniktech.feature.wizard.game.WizardGameActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardPlayer;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A player opened from its column in a finished game's grid: statistics, games and management. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WizardPlayerActivityTest {
  /**
   * Ids "a" and "b" are the keys the repository stores; the unarchive test looks Anna up by "a".
   */
  private final CurrentWizardPlayer anna = FinishedGames.player("a", "Anna", 0xffff0000);
  private final CurrentWizardPlayer bert = FinishedGames.player("b", "Bert", 0xff0000ff);
  /**
   * Set by open() or directly by a test; the main screen stays alive behind the screens it opened,
   * so later checks can still read its rows.
   */
  private Activity main;
  /**
   * The game screen open() went through; the delete test checks that it still shows the player's
   * column after the player is deleted.
   */
  private Activity game;

  /** Two games: Anna takes every trick of the first (5250), Bert of the second (Anna 600). */
  @Before public void twoGames() {
    // The lambda gives each player a pair of numbers per round: {round, round} for the player at
    // index 0, here Anna, and {0, 0} for the other. The next line swaps the roles, so there it is
    // Bert at index 1.
    FinishedGames.finish(Arrays.asList(anna, bert), (round, player) -> player == 0 ? new int[] {round, round} : new int[] {0, 0});
    FinishedGames.finish(Arrays.asList(anna, bert), (round, player) -> player == 1 ? new int[] {round, round} : new int[] {0, 0});
  }

  @After public void unpaid() {
    // Called with no products after each test, so the unlimited_stats purchase that one test sets
    // does not carry into the next.
    BillingClientImpl.setPurchasedProductsForTests();
  }

  @Test public void showsGamesAndLockedStatistics() {
    WizardPlayerActivity player = open("1. Anna\n2. Bert", "Anna");
    Drive.text(player, "Games (2)");
    // One Play again per history row, so two matches the two games of the setup.
    assertEquals(2, all(player.getWindow().getDecorView(), "Play again").size());
    // The two statistics shown as "?" are locked; while nothing is purchased, neither may react to
    // taps.
    List<TextView> locked = all(player.getWindow().getDecorView(), "?");
    assertEquals(2, locked.size());
    assertFalse(locked.get(0).isClickable() || locked.get(1).isClickable());
    assertTrue(Drive.text(player, "Unlock").isShown());
    assertEquals("Anna", player.getSupportActionBar().getTitle());
    // A history row opens its game; its Play again starts a new game.
    FinishedGames.tapRow(player, "1. Bert\n2. Anna");
    assertTrue(Drive.next(player) instanceof WizardGameActivity);
    // The tap goes to the player screen again, not to the opened game, so it is the first history
    // row's Play again that starts WizardCurrentGameActivity.
    Drive.tap(player, "Play again");
    assertTrue(Drive.next(player) instanceof WizardCurrentGameActivity);
  }

  @Test public void purchasedStatisticsShowScoresAndOpenTheirGame() {
    // With unlimited_stats bought, numbers replace the "?" values, and tapping 5250 opens the game
    // in which Anna scored it.
    BillingClientImpl.setPurchasedProductsForTests("unlimited_stats");
    WizardPlayerActivity player = open("1. Anna\n2. Bert", "Anna");
    Drive.text(player, "600");
    // No Unlock offer remains once the product is owned.
    assertNull(find(player.getWindow().getDecorView(), "Unlock"));
    Drive.tap(player, "5250");
    WizardGameActivity game = (WizardGameActivity) Drive.next(player);
    // The game title joins the two player names with " & ".
    Drive.text(game, "Anna & Bert");
    // Anna's column in the grid reads 5250 at its second-to-last entry; see last().
    assertEquals("5250", last(FinishedGames.column(game, "Anna")));
  }

  @Test public void renameShowsOnMainScreenAndLeaderboard() {
    WizardPlayerActivity player = open("1. Anna\n2. Bert", "Anna");
    Drive.text(player, "Games (2)");
    // The toolbar action is fired directly through the menu, and the idle that follows lets the
    // edit dialog show before it is read.
    player.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_player_edit, 0);
    Drive.idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The dialog's first EditText, found depth first, takes the new name.
    EditText name = first(dialog.getWindow().getDecorView(), EditText.class);
    name.setText("Annette");
    find(dialog.getWindow().getDecorView(), "Save").performClick();
    // Saving runs in the background, so the test waits for the title instead of reading it at
    // once.
    Drive.await(() -> "Annette".contentEquals(player.getSupportActionBar().getTitle()));
    // The player chip and the game row on the main screen both pick up the new name without a
    // relaunch.
    Drive.text(main, "Annette");
    Drive.text(main, "1. Annette\n2. Bert");
    Shadows.shadowOf(main).clickMenuItem(R.id.leaderboard);
    Activity leaderboard = Drive.next(main);
    // The leaderboard loads in the background; the wait ends once it lists the new name.
    Drive.await(() -> !containing(leaderboard.getWindow().getDecorView(), "Annette").isEmpty());
  }

  @Test public void mergeMovesGamesToTheOtherPlayer() {
    // Anne, id "c", gets a third game of her own with Bert, so she has exactly one game to merge.
    CurrentWizardPlayer anne = FinishedGames.player("c", "Anne", 0xff00ff00);
    FinishedGames.finish(Arrays.asList(anne, bert), (round, player) -> player == 0 ? new int[] {round, round} : new int[] {0, 0});
    WizardPlayerActivity player = open("1. Anne\n2. Bert", "Anne");
    Drive.text(player, "Games (1)");
    // Merge opens a chooser of the other players, and tapping Anna's row merges Anne into Anna.
    player.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_player_merge, 0);
    Drive.idle();
    FinishedGames.tapRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Anna"));
    // The merged player's screen closes itself.
    Drive.await(player::isFinishing);
    Drive.await(() -> find(main.getWindow().getDecorView(), "Anne") == null);
    Drive.text(main, "1. Anna\n2. Bert");
    // Three rows name Anna and Bert: the two setup games plus Anne's game, now shown under Anna.
    // The sum covers both orders of the names.
    assertEquals(3, all(main.getWindow().getDecorView(), "1. Anna\n2. Bert").size() + all(main.getWindow().getDecorView(), "1. Bert\n2. Anna").size());
    Shadows.shadowOf(main).clickMenuItem(R.id.leaderboard);
    Activity leaderboard = Drive.next(main);
    Drive.await(() -> !containing(leaderboard.getWindow().getDecorView(), "Anna").isEmpty());
    // Anne is gone from the leaderboard as well, so the merge leaves no second entry.
    assertTrue(containing(leaderboard.getWindow().getDecorView(), "Anne").isEmpty());
  }

  @Test public void deleteAndRestore() {
    WizardPlayerActivity player = open("1. Anna\n2. Bert", "Anna");
    Drive.text(player, "Games (2)");
    // Delete asks first; the positive button of that AlertDialog confirms it.
    player.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_player_delete, 0);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Drive.await(player::isFinishing);
    // A deleted player's games stay, shown under this placeholder name; it is read from resources
    // so that the check follows the string's text.
    String deleted = main.getString(R.string.wizard_deleted_player);
    Drive.text(main, "1. " + deleted + "\n2. Bert");
    // The game screen that open() left running shows the placeholder too.
    Drive.text(game, deleted + " & Bert");
    // A deleted player's column no longer opens the player screen.
    assertFalse(column(game, deleted).isClickable());

    Activity players = players();
    // The players screen still lists the deleted player as Anna, and that row opens the player
    // screen again, whose title shows the placeholder.
    FinishedGames.tapRow(players, "Anna");
    WizardPlayerActivity again = (WizardPlayerActivity) Drive.next(players);
    Drive.await(() -> deleted.contentEquals(again.getSupportActionBar().getTitle()));
    // Restore brings back the old name, both on this screen and in the main screen's row.
    again.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_player_restore, 0);
    Drive.await(() -> "Anna".contentEquals(again.getSupportActionBar().getTitle()));
    Drive.text(main, "1. Anna\n2. Bert");
  }

  @Test public void filterKeepsTheGamesWithTheSelectedPlayers() {
    CurrentWizardPlayer anne = FinishedGames.player("c", "Anne", 0xff00ff00);
    FinishedGames.finish(Arrays.asList(anne, bert), (round, player) -> player == 0 ? new int[] {round, round} : new int[] {0, 0});
    // Bert's screen is opened from the game with Anne and lists all three of his games.
    WizardPlayerActivity player = open("1. Anne\n2. Bert", "Bert");
    Drive.text(player, "Games (3)");
    // Filter opens a sheet of the other players, and Anne appears in it once her entry has loaded.
    player.binding.toolbar.getMenu().performIdentifierAction(R.id.wizard_player_filter, 0);
    Drive.idle();
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Drive.await(() -> find(sheet, "Anne") != null);
    find(sheet, "Anne").performClick();
    Drive.idle();
    // After Anne is selected and before Apply is pressed, the player screen already shows 2150.
    Drive.text(player, "2150");
    find(sheet, "Apply").performClick();
    // After Apply, only the one game that has both Bert and Anne remains.
    Drive.text(player, "Games (1)");
    // The average counts only the games left: Bert's 600 in the game with Anne.
    Drive.text(player, "600");
    assertEquals(1, all(player.getWindow().getDecorView(), "Play again").size());
  }

  @Test public void unarchiveBringsThePlayerBack() {
    main = Drive.launch();
    Activity players = players();
    // The archive button sits in the row around Anna's name, and FinishedGames.row finds that row.
    FinishedGames.row(Drive.text(players, "Anna")).findViewById(R.id.wizard_player_item_archive).performClick();
    // Once a player is archived, an Archived section appears and the same row offers unarchive
    // instead.
    Drive.text(players, "Archived");
    View unarchive = FinishedGames.row(Drive.text(players, "Anna")).findViewById(R.id.wizard_player_item_unarchive);
    assertTrue(unarchive.isShown());
    unarchive.performClick();
    // With Anna unarchived, the Archived section goes away again.
    Drive.await(() -> find(players.getWindow().getDecorView(), "Archived") == null);
    // The stored player with id "a" is no longer archived, so the change reached the repository
    // and not only the list.
    assertFalse(FinishedGames.container().repository.getPlayersByIds(Arrays.asList("a")).get(0).archived);
  }

  /** Opens the main screen, the game of the row showing these names, and the player's column. */
  private WizardPlayerActivity open(String rowNames, String name) {
    // Sets the main and game fields as a side effect; later steps of a test read them.
    main = Drive.launch();
    FinishedGames.tapRow(main, rowNames);
    game = Drive.next(main);
    column(game, name).performClick();
    // The cast fails the test if the tap started some other screen.
    return (WizardPlayerActivity) Drive.next(game);
  }

  /** The clickable column of this player in the game's grid. */
  private static View column(Activity game, String name) {
    // Starts from the visible name text and walks up its parents to the CurrentGamePlayerView that
    // holds it. If the name is not inside one, the walk reaches a parent that is not a View and
    // the cast throws.
    View view = Drive.text(game, name);
    while (!(view instanceof CurrentGamePlayerView)) view = (View) view.getParent();
    return ((CurrentGamePlayerView) view).binding.column;
  }

  /** The players screen, from the main screen's menu. */
  private Activity players() {
    // clickMenuItem fires the options item directly, without opening the overflow.
    Shadows.shadowOf(main).clickMenuItem(R.id.players);
    return Drive.next(main);
  }

  private static String last(List<String> list) {
    // Returns the entry before the last one; a list with fewer than two entries throws
    // IndexOutOfBoundsException.
    return list.get(list.size() - 2);
  }

  /**
   * Depth-first, pre-order search that returns the view itself when it matches. Unlike Drive's
   * text lookup, it also enters invisible views. Returns null if nothing matches.
   */
  private static <T extends View> T first(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      T found = first(((ViewGroup) view).getChildAt(i), type);
      if (found != null) return found;
    }
    return null;
  }
}
