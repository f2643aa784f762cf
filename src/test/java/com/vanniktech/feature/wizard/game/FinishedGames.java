/*
 * Builds finished Wizard games for Robolectric tests and reads the screens that show them.
 * finish() fills a game round by round from a Play callback, stores it as the current game in the
 * app container's settings store, then runs the container's finish step, so the game ends up
 * wherever the app keeps finished games. The view helpers walk view trees: row and tapRow climb to
 * a RecyclerView row, find, all and containing search visible TextViews depth-first, and column
 * reads every text in one player's grid column.
 */
package com.vanniktech.feature.wizard.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import app.wizard3.CurrentGamePlayerView;
import com.vanniktech.wizard.Drive;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import helpers.ListHelper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import org.robolectric.RuntimeEnvironment;

/** Finished games for tests, stored through the app's own finish step. */
public final class FinishedGames {
  private FinishedGames() {
  }

  /**
   * Each call looks the container up again from the current Robolectric application, so it belongs
   * to the running test's app.
   */
  public static AppContainer container() {
    return WizardUtils.appComponent(RuntimeEnvironment.getApplication());
  }

  /** The {bid, tricks} of a player (index in the game) in a round (from 1). */
  public interface Play {
    /**
     * Index 0 of the returned array is the bid and index 1 the tricks taken; finish reads only
     * those two slots, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    int[] of(int round, int player);
  }

  /**
   * Plays every round of a game as the game screen records it (bids, then tricks) and finishes it
   * as the game screen does once all rounds are played. Returns the game id.
   */
  public static String finish(List<CurrentWizardPlayer> players, Play play) {
    AppContainer container = container();
    // The round count comes from the player list, so how often play is called depends on how many
    // players are passed; with two players the grid test sees 30 rounds.
    int maxRounds = ListHelper.roundCount(players, false);
    // A fixed start instant keeps the stored games the same on every run.
    Instant started = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
    CurrentWizardGame game = new CurrentWizardGame(false, Formula.STANDARD, started, players, maxRounds, ListHelper.defaultPlayerGames(maxRounds, players));
    // Play is called with 1-based rounds and 0-based player indexes, once per player per round, in
    // list order.
    for (int r = 0; r < maxRounds; r++) {
      LinkedHashMap<String, Integer> bids = new LinkedHashMap<>();
      LinkedHashMap<String, Integer> tricks = new LinkedHashMap<>();
      for (int p = 0; p < players.size(); p++) {
        int[] entry = play.of(r + 1, p);
        bids.put(players.get(p).id, entry[0]);
        tricks.put(players.get(p).id, entry[1]);
      }
      // Each round takes two copies: first the bids alone, with tricks null and round number r +
      // 1, then the tricks alone with r + 2, so after the last round the number passed is
      // maxRounds + 1.
      game = CurrentWizardGame.copy(game, r + 1, game.computePlayerGames(r + 1, bids, null), null, 1727);
      game = CurrentWizardGame.copy(game, r + 2, game.computePlayerGames(r + 1, null, tricks), null, 1727);
    }
    // The game must be the settings store's current game before finishCurrentGame runs, because
    // that call is given no game.
    container.settingsStore.setCurrentGame(game);
    try {
      // runBlocking drives the suspending finish call to completion on the test thread, so the
      // game is written before this method returns; its checked InterruptedException becomes a
      // test failure.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.finishCurrentGame(continuation));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    // The id is read from the last copy, the game that was stored and finished.
    return game.id;
  }

  public static CurrentWizardPlayer player(String id, String name, int color) {
    return new CurrentWizardPlayer(id, color, name, false);
  }

  /** Taps the list row (a direct child of a RecyclerView) that shows this text. */
  public static void tapRow(Activity activity, String text) {
    tapRow(Drive.text(activity, text));
  }

  /** Taps the list row that holds this view. */
  public static void tapRow(View view) {
    // Drive.idle runs the work the click posted, so a screen opened by the row is ready for the
    // caller.
    row(view).performClick();
    Drive.idle();
  }

  /** The list row (a direct child of a RecyclerView) that holds this view. */
  public static View row(View view) {
    while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
    // The climb stops at the child whose parent is the RecyclerView; for a view outside any
    // RecyclerView it climbs past the root, where the parent is no View and the cast throws
    // ClassCastException.
    return view;
  }

  /** The first shown view under root whose text is this text, or null. */
  public static TextView find(View root, String text) {
    List<TextView> found = all(root, text);
    // Null when nothing matches, otherwise the first match in depth-first, parent-before-child
    // order.
    return found.isEmpty() ? null : found.get(0);
  }

  /** The shown views under root whose text is this text. */
  public static List<TextView> all(View root, String text) {
    // contentEquals compares the characters only, so styled text still matches a plain string.
    return matching(root, view -> text.contentEquals(view.getText()), new ArrayList<>());
  }

  /** The shown views under root whose text contains this text. */
  public static List<TextView> containing(View root, String text) {
    return matching(root, view -> view.getText().toString().contains(text), new ArrayList<>());
  }

  /**
   * Adds to the passed list and returns it, so one list gathers the matches of the whole
   * recursion.
   */
  private static List<TextView> matching(View view, Predicate<TextView> test, List<TextView> found) {
    // A view that is INVISIBLE or GONE is skipped along with all its children, so hidden rows
    // never match.
    if (view.getVisibility() != View.VISIBLE) return found;
    if (view instanceof TextView && test.test((TextView) view)) found.add((TextView) view);
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) matching(((ViewGroup) view).getChildAt(i), test, found);
    return found;
  }

  /** The texts of the cells of the grid column headed by this player's name, top to bottom. */
  public static List<String> column(Activity activity, String name) {
    // From the name's view the loop below climbs to the enclosing CurrentGamePlayerView, whose
    // rounds container holds the column's cells.
    View view = Drive.text(activity, name);
    while (!(view instanceof CurrentGamePlayerView)) view = (View) view.getParent();
    List<String> texts = new ArrayList<>();
    collect(((CurrentGamePlayerView) view).binding.rounds, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // Unlike matching, this keeps every TextView whatever its visibility, including empty ones, so
    // list positions follow the grid's child order.
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
  }
}
