/*
 * Plays whole and partial three-player games on the current-game screen under Robolectric and
 * checks scores, grid, menu and stored state. Each test either builds a game through the main
 * screen or writes one straight into the settings store and relaunches. It then enters each round
 * as two saves on the bidding screen: first the bids, then the tricks. Each result is handed back
 * to the game screen by hand, after which grid cells found by player column and round are read as
 * running totals in NAMES order. Popups and dialogs are found by walking view trees for a text,
 * and the stored game is read from the app container to check round, bombs and ids.
 */
package com.vanniktech.feature.wizard.currentgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import app.wizard3.CurrentGamePlayerView;
import app.wizard3.TextSizeSettingsView;
import com.vanniktech.feature.wizard.game.WizardGameActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.Formula;
import feature.wizard.currentgame.PlayerBiddingView;
import helpers.ListHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.datetime.Clock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Playing a game on WizardCurrentGameActivity: bids, tricks, bombs, scores, reopening, menu, leaving, finishing. */
@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {
  /**
   * Seat order, and the order of values for type, shown and totals; each player's id is its name
   * in lower case.
   */
  private static final List<String> NAMES = Arrays.asList("Ann", "Bob", "Cid");

  private static AppContainer app() {
    return WizardUtils.appComponent(RuntimeEnvironment.getApplication());
  }

  /** Stores a running game the way the new-game card does (at the given round) and starts the app, which opens it. */
  private static WizardCurrentGameActivity startStored(boolean backDown, Formula formula, int currentRound) {
    List<CurrentWizardPlayer> players = new ArrayList<>();
    for (String name : NAMES) players.add(new CurrentWizardPlayer(name.toLowerCase(), 0xff336699, name, false));
    int rounds = ListHelper.roundCount(players, backDown);
    CurrentWizardGame game = new CurrentWizardGame(backDown, formula, Clock.System.INSTANCE.now(), players, rounds, ListHelper.defaultPlayerGames(rounds, players));
    app().settingsStore.setCurrentGame(CurrentWizardGame.copy(game, currentRound, new ArrayList<>(game.playerGames), null, 1727));
    // Launch opens the main screen, which moves on to the stored game; Drive.next returns that
    // started activity.
    return (WizardCurrentGameActivity) Drive.next(Drive.launch());
  }

  /** Taps the fab and opens the bidding screen it starts. */
  private static WizardBiddingActivity fab(WizardCurrentGameActivity game) {
    game.binding.fab.performClick();
    Drive.idle();
    return (WizardBiddingActivity) Drive.next(game);
  }

  private static List<PlayerBiddingView> rows(WizardBiddingActivity bidding) {
    List<PlayerBiddingView> rows = new ArrayList<>();
    for (int i = 0; i < bidding.binding.players.getChildCount(); i++) {
      View child = bidding.binding.players.getChildAt(i);
      if (child instanceof PlayerBiddingView) rows.add((PlayerBiddingView) child);
    }
    return rows;
  }

  /** Types one value per player, given in the order of NAMES whatever the seat order. */
  private static void type(WizardBiddingActivity bidding, int... values) {
    for (PlayerBiddingView row : rows(bidding)) {
      // Rows follow seat order, which rotates by round, so each row's tag gives its player's name
      // and the value is picked by that name.
      row.getEditText().setText(String.valueOf(values[NAMES.indexOf(((CurrentWizardPlayerBidding) row.getTag()).name)]));
    }
    Drive.idle();
  }

  /** Taps save and hands the result back to the game screen as Android does. */
  private static void save(WizardCurrentGameActivity game, WizardBiddingActivity bidding) {
    assertTrue("save enabled", bidding.binding.save.isEnabled());
    bidding.binding.save.performClick();
    Drive.idle();
    assertTrue(bidding.isFinishing());
    ShadowActivity shadow = Shadows.shadowOf(bidding);
    // Robolectric does not deliver a finishing activity's result by itself, so the result code and
    // intent are handed to the game screen here; without it the game screen sees no result.
    Shadows.shadowOf(game).receiveResult(bidding.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    Drive.idle();
  }

  /**
   * One save from the fab's screen; a full round takes two calls, bids then tricks, as the tests
   * below pair them.
   */
  private static void enter(WizardCurrentGameActivity game, int... values) {
    WizardBiddingActivity bidding = fab(game);
    type(bidding, values);
    save(game, bidding);
  }

  private static String firstBidder(WizardBiddingActivity bidding) {
    return ((CurrentWizardPlayerBidding) rows(bidding).get(0).getTag()).name;
  }

  private static TextSizeSettingsView cell(WizardCurrentGameActivity game, String name, int round) {
    ViewGroup columns = game.binding.wizardGame.getBinding().container;
    // Index 0 is not a player column and is skipped; rounds are 1-based, so round r is the child r
    // - 1.
    for (int i = 1; i < columns.getChildCount(); i++) {
      CurrentGamePlayerView column = (CurrentGamePlayerView) columns.getChildAt(i);
      if (name.contentEquals(column.binding.name.getText())) return (TextSizeSettingsView) column.binding.rounds.getChildAt(round - 1);
    }
    throw new AssertionError("no column " + name);
  }

  /** The running totals the grid shows for a round, in the order of NAMES. */
  private static List<String> shown(WizardCurrentGameActivity game, int round) {
    List<String> totals = new ArrayList<>();
    for (String name : NAMES) totals.add(String.valueOf(cell(game, name, round).binding.points.getText()));
    return totals;
  }

  private static List<String> totals(int... values) {
    List<String> list = new ArrayList<>();
    for (int value : values) list.add(String.valueOf(value));
    return list;
  }

  private static void tapInDialog(String text) {
    View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    assertNotNull(text, view);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    // The matched text often sits inside a clickable parent, so the loop above climbs until it
    // reaches a view with a click listener.
    view.performClick();
    Drive.idle();
  }

  /** Taps the item of the popup list that was shown last. */
  private static void tapInPopup(int size, String text) {
    // WindowManagerGlobal keeps every attached window root in mViews; the last entry is the window
    // attached most recently, the popup.
    List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    ListView list = find(windows.get(windows.size() - 1), ListView.class, null);
    // Checks that the popup offers exactly this many entries, e.g. the 4 entries of the bomb popup
    // in round 3.
    assertEquals(size, list.getAdapter().getCount());
    for (int i = 0; i < list.getChildCount(); i++) {
      // Only children laid out on screen are searched; a match is clicked with its position and
      // id, as a user's tap would be.
      if (find(list.getChildAt(i), text) != null) list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
    }
    Drive.idle();
  }

  private static TextView find(View view, String text) {
    return find(view, TextView.class, text);
  }

  private static <T extends View> T find(View view, Class<T> type, String text) {
    // Depth-first, returning the first match in child order; a null text matches any view of the
    // type, and a non-null text needs the type to be a TextView.
    if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void menu(Activity activity, int itemId) {
    Shadows.shadowOf(activity).clickMenuItem(itemId);
    Drive.idle();
  }

  @Test public void playsAGameOfThreeFromTheNewGameCardToItsEndAndIntoHistory() {
    Activity main = Drive.launch();
    for (String name : NAMES) {
      Drive.tap(main, "Create");
      // The create dialog's first EditText takes the name; the loop then waits for that name to
      // show on the main screen.
      find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText(name);
      tapInDialog("Create");
      Drive.text(main, name);
    }
    for (String name : NAMES) Drive.tap(main, name);
    Drive.tap(main, "Start game");
    WizardCurrentGameActivity game = (WizardCurrentGameActivity) Drive.next(main);
    CurrentWizardGame started = app().settingsStore.getCurrentGame();
    // Three players give 20 rounds.
    assertEquals(20, started.maxRounds);

    // Standard formula: met bid 20 + 10 per trick, else -10 per trick off.
    enter(game, 1, 0, 0);
    // Round 1: bids 1, 0, 0 and then tricks 1, 0, 0 meet every bid, giving 20 + 10 = 30, 20 and
    // 20.
    enter(game, 1, 0, 0);
    assertEquals(totals(30, 20, 20), shown(game, 1));
    assertEquals("1 / 1", String.valueOf(cell(game, "Ann", 1).binding.prediction.getText()));
    enter(game, 1, 1, 1);
    // Round 2 deals 2 cards; every bid of 1 misses by one trick, so each player loses 10: 30 - 10
    // = 20, 20 - 10 = 10.
    enter(game, 2, 0, 0);
    assertEquals(totals(20, 10, 10), shown(game, 2));

    // Round 3 with one bomb: the tricks must add up to 2.
    enter(game, 0, 2, 1);
    WizardBiddingActivity bidding = fab(game);
    // Bombs are chosen on the tricks screen before the tricks; with one bomb, round 3's 3 cards
    // leave 2 tricks.
    bidding.binding.bombs.performClick();
    Drive.idle();
    tapInPopup(4, "1");
    assertEquals("1", String.valueOf(bidding.binding.bombsCount.getText()));
    type(bidding, 1, 1, 1);
    // Tricks 1, 1, 1 add up to 3, not 2, so save stays disabled.
    assertFalse(bidding.binding.save.isEnabled());
    type(bidding, 0, 1, 1);
    save(game, bidding);
    // Bids 0, 2, 1 against tricks 0, 1, 1 score +20, -10 and +30 on top of 20, 10, 10.
    assertEquals(totals(40, 0, 40), shown(game, 3));
    // roundBombs is keyed by round number.
    assertEquals(Integer.valueOf(1), app().settingsStore.getCurrentGame().roundBombs.get(3));

    // Round 2 reopened from its header: tricks 1, 1, 0 change every total from round 2 on.
    game.binding.wizardGame.getBinding().header.binding.rounds.getChildAt(1).performClick();
    Drive.idle();
    // Header child 1 is round 2's label; tapping it opens a dialog whose Tricks entry reopens that
    // round's tricks.
    tapInDialog("Tricks");
    bidding = (WizardBiddingActivity) Drive.next(game);
    type(bidding, 1, 1, 0);
    save(game, bidding);
    // Round 2's bids 1, 1, 1 against tricks 1, 1, 0 now score +30, +30, -10 on round 1's 30, 20,
    // 20, and round 3 adds its own +20, -10, +30 on top of that.
    assertEquals(totals(60, 50, 10), shown(game, 2));
    assertEquals(totals(80, 40, 40), shown(game, 3));
    // Editing a past round leaves the current round at 4.
    assertEquals(4, app().settingsStore.getCurrentGame().currentRound);

    // Rounds 4 to 20: Ann bids 1 takes 1 (+30), Bob bids 1 takes 0 (-10), Cid bids and takes the rest (20 + 10 per trick).
    int[][] expected = {{110, 30, 90}, {140, 20, 150}, {170, 10, 220}, {200, 0, 300}, {230, -10, 390}, {260, -20, 490}, {290, -30, 600}, {320, -40, 720},
        {350, -50, 850}, {380, -60, 990}, {410, -70, 1140}, {440, -80, 1300}, {470, -90, 1470}, {500, -100, 1650}, {530, -110, 1840}, {560, -120, 2040}, {590, -130, 2250}};
    for (int round = 4; round <= 20; round++) {
      bidding = fab(game);
      // The first bidder moves one seat each round.
      assertEquals("first bidder of round " + round, started.players.get((round - 1) % 3).name, firstBidder(bidding));
      // Bids sum to round + 1, one more than the cards, which save still accepts.
      type(bidding, 1, 1, round - 1);
      save(game, bidding);
      enter(game, 1, 0, round - 1);
      // Round 4 traced: 80 + 30 = 110, 40 - 10 = 30, 40 + 20 + 3 × 10 = 90.
      assertEquals("round " + round, totals(expected[round - 4]), shown(game, round));
    }

    // Two seconds after the last round (the unpaid interstitial closes at once) the game goes into history.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // idleMainLooper moves the looper's clock ahead, so delayed work runs without a real wait; the
    // await covers any work posted after that.
    Drive.await(() -> Shadows.shadowOf(game).peekNextStartedActivity() != null);
    Intent detail = Shadows.shadowOf(game).getNextStartedActivity();
    assertEquals(WizardGameActivity.class.getName(), detail.getComponent().getClassName());
    // The detail screen gets the finished game's id and a flag saying it came from the current
    // game.
    assertEquals(started.id, detail.getStringExtra("arg-game-id"));
    assertTrue(detail.getBooleanExtra("arg-from-current-game", false));
    assertTrue(game.isFinishing());
    assertNull(app().settingsStore.getCurrentGame());
    assertEquals(1, app().repository.getDatabase().getGameQueries().byIds(Collections.singletonList(started.id)).executeAsList().size());
    // 3 players × 20 rounds = 60 stored player rounds.
    assertEquals(60, app().repository.getDatabase().getPlayerGameQueries().byGameIds(Collections.singletonList(started.id)).executeAsList().size());
    // A fresh launch shows the stored game in the main screen's game count.
    Drive.text(Drive.launch(), "Games (1)");
  }

  @Test public void refusesABidOverTheCardsAndTricksThatDoNotAddUp() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 2);
    WizardBiddingActivity bidding = fab(game);
    type(bidding, 3, 0, 0);
    // Round 2 deals 2 cards, so a bid of 3 is refused; bids may still sum past the cards, as 2, 2,
    // 2 does.
    assertFalse(bidding.binding.save.isEnabled());
    type(bidding, 2, 2, 2);
    save(game, bidding);

    bidding = fab(game);
    // The fab now opens the tricks screen, where the bombs control is shown.
    assertEquals(View.VISIBLE, bidding.binding.bombs.getVisibility());
    type(bidding, 2, 1, 0);
    // Tricks must add up to the 2 cards: 2, 1, 0 is too many and 0, 0, 1 too few.
    assertFalse(bidding.binding.save.isEnabled());
    type(bidding, 0, 0, 1);
    assertFalse(bidding.binding.save.isEnabled());
    // + stops at the round's cards less its bombs.
    type(bidding, 0, 0, 0);
    PlayerBiddingView first = rows(bidding).get(0);
    for (int i = 0; i < 3; i++) first.getBinding().increment.performClick();
    Drive.idle();
    // Three + taps from 0 stop at 2, round 2's cards with no bombs.
    assertEquals("2", first.getEditText().getText().toString());
    save(game, bidding);
    assertEquals(3, app().settingsStore.getCurrentGame().currentRound);
  }

  @Test public void reopensAPastRoundFromACellAndTheTotalsChange() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    enter(game, 1, 0, 0);
    enter(game, 0, 1, 0);
    enter(game, 1, 1, 0);
    enter(game, 1, 1, 0);
    // Tricks 0, 1, 0 against bids 1, 0, 0: the first two miss by one (-10), the third meets its 0
    // (+20).
    assertEquals(totals(-10, -10, 20), shown(game, 1));
    // Round 2's bids 1, 1, 0 are all met: +30, +30, +20.
    assertEquals(totals(20, 20, 40), shown(game, 2));

    cell(game, "Cid", 1).performClick();
    Drive.idle();
    tapInDialog("Tricks");
    WizardBiddingActivity bidding = (WizardBiddingActivity) Drive.next(game);
    // The tricks screen opens filled with the stored values; the first row holds 0.
    assertEquals("0", rows(bidding).get(0).getEditText().getText().toString());
    type(bidding, 1, 0, 0);
    save(game, bidding);
    assertEquals(totals(30, 20, 20), shown(game, 1));
    // Round 1 now scores 30, 20, 20, and round 2 adds the same +30, +30, +20 as before.
    assertEquals(totals(60, 50, 40), shown(game, 2));
    assertEquals(3, app().settingsStore.getCurrentGame().currentRound);
    // Round 3 has no bids yet, so the fab asks for bids.
    assertEquals("Bids", String.valueOf(game.binding.fab.getText()));
  }

  @Test public void backDownRoundsCountDownAndTheAlternativeFormulaScores() {
    WizardCurrentGameActivity game = startStored(true, Formula.ALTERNATIVE, 21);
    ViewGroup header = game.binding.wizardGame.getBinding().header.binding.rounds;
    // 20 rounds up and 19 back down give 39 labels; label i stands for round i + 1.
    assertEquals(39, header.getChildCount());
    assertEquals("19 \u2b06\ufe0f", String.valueOf(((TextView) header.getChildAt(18)).getText()));
    assertEquals("20 \u2195\ufe0f", String.valueOf(((TextView) header.getChildAt(19)).getText()));
    // Round 21 is the first round back down and deals 19 cards, the same as round 19.
    assertEquals("19 \u2b07\ufe0f", String.valueOf(((TextView) header.getChildAt(20)).getText()));

    // Round 21 deals 19 cards; the third seat bids first (21 - 1 = 20, 20 % 3 = 2).
    WizardBiddingActivity bidding = fab(game);
    assertEquals("Cid", firstBidder(bidding));
    type(bidding, 20, 0, 0);
    // A bid of 20 exceeds the 19 cards.
    assertFalse(bidding.binding.save.isEnabled());
    type(bidding, 19, 0, 2);
    save(game, bidding);
    // Alternative formula: 10 per trick up to the bid, -10 per trick off, +20 when met.
    enter(game, 17, 0, 2);
    // Bid 19, took 17: 170 - 20 = 150, not met; bid 0, took 0: +20; bid 2, took 2: 20 + 20 = 40.
    // The stored rounds before 21 add nothing to these totals.
    assertEquals(totals(150, 20, 40), shown(game, 21));
    assertEquals(22, app().settingsStore.getCurrentGame().currentRound);
  }

  @Test public void restartAsksForConfirmation() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    enter(game, 1, 0, 0);
    String id = app().settingsStore.getCurrentGame().id;

    menu(game, R.id.wizard_game_menu_restart);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Cancelling keeps the game: the first player's round-1 bid is still 1.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    Drive.idle();
    assertEquals(Integer.valueOf(1), app().settingsStore.getCurrentGame().playerGames.get(0).get(0).bids);

    menu(game, R.id.wizard_game_menu_restart);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Drive.idle();
    CurrentWizardGame restarted = app().settingsStore.getCurrentGame();
    // Confirming starts a new game with a new id at round 1 with empty bids, and the grid and fab
    // show it at once.
    assertFalse(id.equals(restarted.id));
    assertEquals(1, restarted.currentRound);
    assertNull(restarted.playerGames.get(0).get(0).bids);
    assertEquals("", String.valueOf(cell(game, "Ann", 1).binding.prediction.getText()));
    assertEquals("Bids", String.valueOf(game.binding.fab.getText()));
  }

  @Test public void changesTheTextSizeFromTheSheetAndTheCustomDialog() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    // Text sizes are in sp, so the rendered pixel size is the value times scaledDensity, e.g. 30 ×
    // density.
    float density = game.getResources().getDisplayMetrics().scaledDensity;

    menu(game, R.id.wizard_game_menu_text_size);
    tapInDialog("30");
    assertEquals(30f, app().settingsStore.getTextSize().size, 0f);
    assertEquals(30 * density, cell(game, "Ann", 1).binding.points.getTextSize(), 0.01f);

    menu(game, R.id.wizard_game_menu_text_size);
    // Custom opens a dialog with a number field; its button stores the typed size.
    tapInDialog(game.getString(R.string.action_custom));
    Dialog dialog = ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class, null).setText("42");
    Drive.idle();
    dialog.findViewById(R.id.dialog_button).performClick();
    Drive.idle();
    assertEquals(42f, app().settingsStore.getTextSize().size, 0f);
    assertEquals(42 * density, cell(game, "Ann", 1).binding.points.getTextSize(), 0.01f);
  }

  @Config(qualifiers = "+night")
  @Test public void customTextSizeDialogIsReadableAtNight() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    menu(game, R.id.wizard_game_menu_text_size);
    tapInDialog(game.getString(R.string.action_custom));
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView title = dialog.findViewById(R.id.dialog_title);
    int background = ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor();
    // ColorUtils contrast ratios run from 1 to 21; the title, the typed text and the button label
    // must reach 4.5, and the hint 3.
    assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), background) >= 4.5);
    EditText field = find(dialog.getWindow().getDecorView(), EditText.class, null);
    assertTrue(ColorUtils.calculateContrast(field.getCurrentHintTextColor(), background) >= 3);
    // The text colour is read only after text is typed, since an empty field draws just its hint.
    field.setText("42");
    Drive.idle();
    assertTrue(ColorUtils.calculateContrast(field.getCurrentTextColor(), background) >= 4.5);
    // The button's text is drawn on its own tinted background.
    TextView button = dialog.findViewById(R.id.dialog_button);
    assertTrue(button.getBackground() != null);
    assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), ViewCompat.getBackgroundTintList(button).getDefaultColor()) >= 4.5);
  }

  /** Each round's label stands level with its row of cells, at every size the text-size menu offers. */
  @Test public void roundLabelsStandLevelWithTheirRows() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    ViewGroup labels = game.binding.wizardGame.getBinding().header.binding.rounds;
    // Each size the text-size sheet offers is tried; rounds 1 and 20 cover the top and the bottom
    // of the grid.
    for (String size : Arrays.asList("16", "20", "25", "30", "35", "45", "50")) {
      menu(game, R.id.wizard_game_menu_text_size);
      tapInDialog(size);
      for (int round : new int[] {1, 20}) {
        assertEquals("round " + round + " at " + size, centre(labels.getChildAt(round - 1)), centre(cell(game, "Cid", round)));
      }
    }
  }

  private static int centre(View view) {
    int[] location = new int[2];
    view.getLocationInWindow(location);
    // Vertical centre in window coordinates, so labels and cells with different parents compare
    // directly.
    return location[1] + view.getHeight() / 2;
  }

  @Test public void leavingAsksForConfirmation() {
    WizardCurrentGameActivity game = startStored(false, Formula.STANDARD, 1);
    // Back is sent through the dispatcher, as a press would be; the screen answers with a dialog
    // and stays open.
    game.getOnBackPressedDispatcher().onBackPressed();
    Drive.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(game.isFinishing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Confirming leaves the game: the screen finishes and the stored game is cleared.
    Drive.await(game::isFinishing);
    assertNull(app().settingsStore.getCurrentGame());
  }
}
