/*
 * Tests the leaderboard screen, opened from the main screen's menu, over games finished the app's
 * way. finish() builds a current game from per-round bid and trick pairs and runs the container's
 * finish step. The tests then read each of the four tabs as text rows and drive the sort and
 * filter actions, the filter sheet's player boxes and date pickers, and the row clicks. Every read
 * is polled: assertRows retries until the rows match, because the tabs fill asynchronously.
 */
package com.vanniktech.feature.wizard.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Unlike the other screen tests, no tall-screen qualifier is set, so rows() reports any row that
 * is not laid out instead of reading it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
  /**
   * Three finished games (standard formula: a met bid scores 20 + 10 per trick, a missed one -10
   * per trick off), started on 1, 2 and 3 March 2024:
   * G1 Anna -10, Ben 30 (Ben wins); G2 Anna 50, Ben 20, Carl -20 (Anna wins);
   * G3 over two rounds, Ben 30 then -50 = -20, Carl -10 then 50 = 40, Dora 20 then 40 = 60 (Dora wins,
   * though Ben led after round 1). Wins / games: Anna 1/2, Ben 1/3, Carl 0/2, Dora 1/1.
   * Best game: Dora 60, Anna 50, Carl 40, Ben 30. All games: Dora 60, Anna 40, Ben 30, Carl 20.
   */
  private static void finishThreeGames() {
    // Each array holds {bid, tricks} per player in name order; in G1 Anna bids 1 and takes 0 for
    // -10, and Ben bids 1 and takes 1 for 20 + 10 = 30.
    finish(1, "Anna Ben", new int[] {1, 0, 1, 1});
    finish(2, "Anna Ben Carl", new int[] {3, 3, 0, 0, 0, 2});
    // G3 gets one array per round; in round 2 Ben bids 0 and takes 5 for -50, and Carl bids 3 and
    // takes 3 for 20 + 30 = 50.
    finish(3, "Ben Carl Dora", new int[] {1, 1, 1, 0, 0, 0}, new int[] {0, 5, 3, 3, 2, 2});
  }

  @Test public void tabsShowTheBoardsBestFirstAndSortReversesThem() {
    finishThreeGames();
    WizardLeaderboardActivity activity = open();
    // As expected here, tab 0 orders by wins, then by more games among equal wins: Ben, Anna and
    // Dora each have 1 win, over 3, 2 and 1 games.
    assertRows(activity, 0, "🥇 Ben | 1 / 3", "🥈 Anna | 1 / 2", "🥉 Dora | 1 / 1", "4. Carl | 0 / 2");
    // Tab 1 is the win rate, so 1 of 3 shows as 33%.
    assertRows(activity, 1, "🥇 Dora | 100% (1 / 1)", "🥈 Anna | 50% (1 / 2)", "🥉 Ben | 33% (1 / 3)", "4. Carl | 0% (0 / 2)");
    // Tab 2 is each player's best single game; tab 3 sums all games, e.g. Anna -10 + 50 = 40 and
    // Ben 30 + 20 - 20 = 30.
    assertRows(activity, 2, "🥇 Dora | 60", "🥈 Anna | 50", "🥉 Carl | 40", "4. Ben | 30");
    assertRows(activity, 3, "🥇 Dora | 60", "🥈 Anna | 40", "🥉 Ben | 30", "4. Carl | 20");

    // The first sort click reverses every tab, medals included, and the second click restores the
    // order.
    Shadows.shadowOf(activity).clickMenuItem(R.id.wizard_leaderboard_sort);
    assertRows(activity, 0, "🥇 Carl | 0 / 2", "🥈 Dora | 1 / 1", "🥉 Anna | 1 / 2", "4. Ben | 1 / 3");
    assertRows(activity, 2, "🥇 Ben | 30", "🥈 Carl | 40", "🥉 Anna | 50", "4. Dora | 60");
    Shadows.shadowOf(activity).clickMenuItem(R.id.wizard_leaderboard_sort);
    assertRows(activity, 3, "🥇 Dora | 60", "🥈 Anna | 40", "🥉 Ben | 30", "4. Carl | 20");
  }

  @Test public void filterKeepsGamesOfTheChosenPlayersInTheDateRange() {
    finishThreeGames();
    WizardLeaderboardActivity activity = open();
    assertRows(activity, 3, "🥇 Dora | 60", "🥈 Anna | 40", "🥉 Ben | 30", "4. Carl | 20");

    // Anna and Ben (all, less Carl and Dora) from 2 to 3 March: only G2 is left.
    Dialog sheet = openFilter(activity);
    // Select all ticks every player, and the two taps below untick Carl and Dora, leaving Anna and
    // Ben.
    tap(sheet, "Select all");
    tap(sheet, "Carl");
    tap(sheet, "Dora");
    pickDate(sheet, "Start", 2024, 3, 2);
    pickDate(sheet, "End", 2024, 3, 3);
    tap(sheet, "Apply");
    assertFalse(sheet.isShowing());
    // A later step shows that an End day keeps a game started on that day, so G3 drops out here by
    // its players: it has Ben but not Anna.
    assertRows(activity, 3, "🥇 Anna | 50", "🥈 Ben | 20", "🥉 Carl | -20");

    // The sheet reopens with that filter; only games between exactly Anna and Ben, any date: G1.
    sheet = openFilter(activity);
    // This box takes the place of the date range cleared below; only G1 counts, so Ben wins 1 of 1
    // and Anna 0 of 1.
    tap(sheet, "Only games between Anna & Ben");
    tap(sheet, "Clear dates");
    tap(sheet, "Apply");
    assertRows(activity, 0, "🥇 Ben | 1 / 1", "🥈 Anna | 0 / 1");

    // No players (the hidden box no longer counts), up to 2 March: G1 and G2.
    sheet = openFilter(activity);
    tap(sheet, "Clear");
    pickDate(sheet, "End", 2024, 3, 2);
    tap(sheet, "Apply");
    // G1 and G2 summed: Ben 30 + 20 = 50, Anna -10 + 50 = 40, Carl -20.
    assertRows(activity, 3, "🥇 Ben | 50", "🥈 Anna | 40", "🥉 Carl | -20");

    // From 3 March on: G3.
    sheet = openFilter(activity);
    tap(sheet, "Clear dates");
    pickDate(sheet, "Start", 2024, 3, 3);
    tap(sheet, "Apply");
    assertRows(activity, 3, "🥇 Dora | 60", "🥈 Carl | 40", "🥉 Ben | -20");
  }

  @Test public void sixthFilterUseShowsTheOfferInsteadOfTheSheet() {
    WizardLeaderboardActivity activity = open();
    // The number of child jobs in the activity's lifecycle scope is the baseline; work an open
    // sheet adds there must be gone once the sheet is dismissed.
    Job screenJob = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext());
    int screenWork = SequencesKt.count(screenJob.getChildren());
    // The loop opens and dismisses the sheet five times, so the next open is the sixth.
    for (int i = 1; i <= 5; i++) {
      Dialog sheet = openFilter(activity);
      sheet.dismiss();
      Drive.idle();
    }
    assertEquals("a closed sheet keeps no player query running", screenWork, SequencesKt.count(screenJob.getChildren()));
    // The sixth use shows a dialog offering unlimited filtering instead of the sheet, and no
    // fragment is added for it.
    Shadows.shadowOf(activity).clickMenuItem(R.id.wizard_leaderboard_filter);
    Dialog offer = awaitDialog();
    List<String> texts = new ArrayList<>();
    collectTexts(offer.getWindow().getDecorView(), texts);
    assertTrue(texts.toString(), String.join(" ", texts).contains("Unlimited filtering"));
    assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
  }

  @Test public void rowOpensItsPlayerAndDeletedPlayersRowsAreDisabled() throws Exception {
    finishThreeGames();
    AppContainer container = WizardUtils.appComponent(RuntimeEnvironment.getApplication());
    // After Dora's player is deleted, her game still counts in the boards and shows as a disabled
    // Deleted player row.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> container.repository.deletePlayer("id-Dora", cont));
    WizardLeaderboardActivity activity = open();
    assertRows(activity, 2, "🥇 Deleted player | 60 (disabled)", "🥈 Anna | 50", "🥉 Carl | 40", "4. Ben | 30");

    // Position 1 on tab 2 is Anna; her row starts WizardPlayerActivity with her id under
    // arg-player-id.
    row(activity, 2, 1).performClick();
    Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(WizardPlayerActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("id-Anna", intent.getStringExtra("arg-player-id"));
  }

  @Test public void filterActionShowsInTheToolbarsTitleColour() {
    finishThreeGames();
    WizardLeaderboardActivity activity = open();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    TextView filter = (TextView) find(toolbar, "Filter");
    // The filter action is found by its text in the toolbar and must have the same current colour
    // as the title.
    assertEquals(((TextView) find(toolbar, "Leaderboard")).getCurrentTextColor(), filter.getCurrentTextColor());
  }

  @Test public void withoutGamesEveryTabShowsTheEmptyState() {
    WizardLeaderboardActivity activity = open();
    // Each tab shows one row holding the empty-state text and the trophy.
    for (int tab = 0; tab < 4; tab++) assertRows(activity, tab, "No finished games yet | 🏆");
    // With nothing to filter or sort, both items are hidden.
    assertFalse(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.wizard_leaderboard_filter).isVisible());
  }

  // --- driving the app ---

  private static WizardLeaderboardActivity open() {
    Activity main = Drive.launch();
    // clickMenuItem fires the leaderboard item on the main menu, and Drive.next returns the
    // leaderboard activity it started.
    Shadows.shadowOf(main).clickMenuItem(R.id.leaderboard);
    return (WizardLeaderboardActivity) Drive.next(main);
  }

  private static Dialog openFilter(WizardLeaderboardActivity activity) {
    Shadows.shadowOf(activity).clickMenuItem(R.id.wizard_leaderboard_filter);
    Dialog sheet = awaitDialog();
    // The dialog can show before its content; waiting for Apply makes sure the sheet's views are
    // there before any tap.
    Drive.await(() -> find(sheet.getWindow().getDecorView(), "Apply") != null);
    return sheet;
  }

  private static Dialog awaitDialog() {
    // ShadowDialog keeps the latest dialog even after it is dismissed, so the isShowing check
    // keeps an earlier, dismissed sheet from being returned.
    Drive.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  private static void pickDate(Dialog sheet, String field, int year, int month, int day) {
    tap(sheet, field);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months start at 0, so month - 1 turns a calendar month into the picker's
    // index.
    picker.updateDate(year, month - 1, day);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Drive.idle();
  }

  private static void tap(Dialog dialog, String text) {
    View[] found = new View[1];
    try {
      // Polled because dialog content appears asynchronously; the one-slot array carries the found
      // view out of the lambda.
      Drive.await(() -> (found[0] = find(dialog.getWindow().getDecorView(), text)) != null);
    } catch (AssertionError e) {
      List<String> texts = new ArrayList<>();
      collectTexts(dialog.getWindow().getDecorView(), texts);
      // On timeout the failure lists every visible text in the dialog, to show what the sheet
      // offered instead.
      throw new AssertionError("no view shows " + text + " in " + texts);
    }
    View view = found[0];
    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
    // The climb above reaches the first clickable ancestor and stops at the root, whose parent is
    // no View, so a text with no clickable ancestor clicks the root.
    view.performClick();
    Drive.idle();
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    // The content description is checked as well, so views shown only as icons can be found by
    // their description.
    if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  // --- reading the tabs ---

  private static RecyclerView page(WizardLeaderboardActivity activity, int tab) {
    WizardLeaderboardActivity.LeaderboardPagerAdapter pager = (WizardLeaderboardActivity.LeaderboardPagerAdapter) activity.binding.viewPager.getAdapter();
    ViewGroup viewPager = activity.binding.viewPager;
    for (int i = 0; i < viewPager.getChildCount(); i++) {
      RecyclerView page = (RecyclerView) viewPager.getChildAt(i);
      // Pages are matched by adapter identity against the pager's per-tab adapters, because child
      // order need not follow tab order; a tab with no attached page fails below.
      if (page.getAdapter() == pager.adapters.get(tab)) return page;
    }
    throw new AssertionError("no page " + tab);
  }

  private static View row(WizardLeaderboardActivity activity, int tab, int position) {
    // findViewByPosition returns null for a row that is not laid out.
    return page(activity, tab).getLayoutManager().findViewByPosition(position);
  }

  /** Each row of the tab as its texts joined by " | ", with " (disabled)" for a disabled row. */
  private static List<String> rows(WizardLeaderboardActivity activity, int tab) {
    RecyclerView page = page(activity, tab);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
      View row = page.getLayoutManager().findViewByPosition(i);
      // A row that is not laid out turns the whole result into one marker line, so assertRows
      // fails with a readable message.
      if (row == null) return Collections.singletonList("row " + i + " not laid out");
      List<String> texts = new ArrayList<>();
      collectTexts(row, texts);
      // A row's visible, non-empty texts in depth-first order, joined; a medal, name and score
      // give "🥇 Dora | 60".
      rows.add(String.join(" | ", texts) + (row.isEnabled() ? "" : " (disabled)"));
    }
    return rows;
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  private static void assertRows(WizardLeaderboardActivity activity, int tab, String... expected) {
    List<String> want = Arrays.asList(expected);
    try {
      // Polls until the rows match; on timeout the rows are read once more so that assertEquals,
      // labelled with the tab, shows the difference.
      Drive.await(() -> want.equals(rows(activity, tab)));
    } catch (AssertionError e) {
      assertEquals("tab " + tab, want, rows(activity, tab));
    }
  }

  // --- finishing games the app's way ---

  /**
   * Stores a game of the named players (ids "id-" + name) started at noon of day (March 2024),
   * scores each round from {bid, tricks} per player, and lets the app write it as finished.
   */
  private static void finish(int day, String names, int[]... rounds) {
    AppContainer container = WizardUtils.appComponent(RuntimeEnvironment.getApplication());
    List<CurrentWizardPlayer> players = new ArrayList<>();
    // Every player's id is id- followed by the name, the form the delete and player-intent tests
    // use.
    for (String name : names.split(" ")) players.add(new CurrentWizardPlayer("id-" + name, 0xff2196f3, name, false));
    // The start is noon local time on the given day, so a day filter sees the game on that day;
    // the game has exactly as many rounds as arrays given.
    CurrentWizardGame game = new CurrentWizardGame(false, Formula.DEFAULT,
        TimeZoneKt.toInstant(new LocalDateTime(2024, 3, day, 12, 0, 0, 0), TimeZone.Companion.currentSystemDefault()),
        players, rounds.length, Collections.emptyList());
    for (int round = 1; round <= rounds.length; round++) {
      LinkedHashMap<String, Integer> bids = new LinkedHashMap<>();
      LinkedHashMap<String, Integer> tricks = new LinkedHashMap<>();
      for (int p = 0; p < players.size(); p++) {
        // Each round array is read in pairs: index 2p is player p's bid and 2p + 1 the tricks
        // taken.
        bids.put(players.get(p).id, rounds[round - 1][2 * p]);
        tricks.put(players.get(p).id, rounds[round - 1][2 * p + 1]);
      }
      // Bids and tricks go into one copy per round, whereas FinishedGames records them in two
      // steps.
      game = CurrentWizardGame.copy(game, round, game.computePlayerGames(round, bids, tricks), MapsKt.emptyMap(), 0);
    }
    // The game becomes the current game, then finishCurrentGame writes it as finished, blocking
    // until it is done.
    container.settingsStore.setCurrentGame(game);
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> container.finishCurrentGame(cont));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }
}
