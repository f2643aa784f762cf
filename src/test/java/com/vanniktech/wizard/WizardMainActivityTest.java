/*
 * Covers what the launcher's main screen does at start: its first look on a fresh install, the
 * order of finished games, its toolbar menu and transitions, forwarding to a running game, the
 * upsale dialog, the reminder channel, and that every layout inflates. Games are built with game()
 * and finished through the app container's own finishCurrentGame, run to completion with
 * runBlocking, before the screen is launched. The upsale tests move the package's first install
 * time back with installedDaysAgo, which Drive.launch leaves alone because it is no longer 0.
 */
package com.vanniktech.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.BaseActivity;
import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;
import com.android.billingclient.api.BillingClientImpl;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import helpers.ListHelper;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the main screen, its menu, a running game, the upsale and the start-up work. */
@RunWith(RobolectricTestRunner.class)
public class WizardMainActivityTest {
  /**
   * Milliseconds in a day, 86,400,000; it is kept long so that days times DAY does not overflow
   * int.
   */
  private static final long DAY = 24L * 60 * 60 * 1000;

  @After public void resetBilling() {
    // Clears the premium purchase that one test sets, so later tests run unpaid.
    BillingClientImpl.setPurchasedProductsForTests();
  }

  @Test public void freshInstallShowsToolbarAndNewGameCardOnly() {
    Activity main = Drive.launch();
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    assertEquals(main.getString(R.string.app_name), toolbar.getTitle());
    Drive.text(main, "Create");
    RecyclerView list = main.findViewById(R.id.recyclerView);
    // A single adapter item: the new-game card and no game rows.
    assertEquals(1, list.getAdapter().getItemCount());
  }

  /** On a phone-sized screen, so that the three game rows fit below the new-game card. */
  @Config(qualifiers = "w411dp-h891dp")
  @Test public void finishedGamesShowNewestFirst() {
    // The games end 2000, 3000 and 1000 days after the same base and are stored in the order Bob,
    // Cid, Ann.
    finish(game("Bob", 2_000));
    finish(game("Cid", 3_000));
    finish(game("Ann", 1_000));
    Activity main = Drive.launch();
    RecyclerView list = main.findViewById(R.id.recyclerView);
    Drive.text(main, "Games (3)");
    // Five children: two ahead of the game rows at indices 0 and 1, then the three games.
    Drive.await(() -> list.getChildCount() == 5);
    // The newest end comes first: Cid at 3000 days, then Bob at 2000, then Ann at 1000.
    assertTrue(texts(list.getChildAt(2)).contains("Cid"));
    assertTrue(texts(list.getChildAt(3)).contains("Bob"));
    assertTrue(texts(list.getChildAt(4)).contains("Ann"));
  }

  @Test public void menuOpensLeaderboardAndSettingsModally() {
    Activity main = Drive.launch();
    ShadowActivity shadow = Shadows.shadowOf(main);
    Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    menu.performIdentifierAction(R.id.leaderboard, 0);
    // The enter animation is checked on the main screen before the leaderboard is opened.
    assertEquals(R.anim.transition_slide_in_bottom, shadow.getPendingTransitionEnterAnimationResourceId());
    Activity leaderboard = Drive.next(main);
    assertTrue(leaderboard instanceof WizardLeaderboardActivity);
    // Opened modally, the screen also closes downwards.
    assertEquals(R.anim.transition_slide_out_bottom, Shadows.shadowOf(leaderboard).getOverriddenActivityTransition(1).exitAnim);
    // The settings entry of the same menu opens WizardSettingsActivity.
    menu.performIdentifierAction(R.id.settings, 0);
    assertTrue(Drive.next(main) instanceof WizardSettingsActivity);
  }

  @Test public void runningGameOpensCurrentGame() {
    // game("Dan", 0) has no end time, so it counts as running and the launch forwards to it at
    // once.
    container().settingsStore.setCurrentGame(game("Dan", 0));
    Activity main = Drive.launch();
    Intent next = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(WizardCurrentGameActivity.class.getName(), next.getComponent().getClassName());
    // The default of 0 tells a missing extra apart from the 1 the main screen sends.
    assertEquals(1, next.getIntExtra("arg-ui-animation-type", 0));
  }

  /** The newest step reached is asked once: 20 days after install step 14, 40 days after step 30. */
  @Test public void upsaleShowsOncePerStep() {
    installedDaysAgo(20);
    Drive.launch();
    // ShadowDialog keeps every dialog shown during the test, so the count grows across launches.
    Drive.await(() -> ShadowDialog.getShownDialogs().size() == 1);
    assertTrue(prefs().getBoolean("seen-upsale-dialog1", false));
    // A second launch at the same age shows nothing new, because seen-upsale-dialog1 is already
    // set.
    Drive.launch();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    // At 40 days the next step is due, and it sets its own flag, seen-upsale-dialog2.
    installedDaysAgo(40);
    Drive.launch();
    Drive.await(() -> ShadowDialog.getShownDialogs().size() == 2);
    assertTrue(prefs().getBoolean("seen-upsale-dialog2", false));
  }

  @Test public void noUpsaleBeforeTwoDaysOrWhenPurchased() {
    installedDaysAgo(1);
    Drive.launch();
    // One day after install, no upsale flag is written at all.
    assertTrue(prefs().getAll().keySet().stream().noneMatch(key -> key.startsWith("seen-upsale-dialog")));
    BillingClientImpl.setPurchasedProductsForTests("premium");
    installedDaysAgo(20);
    Drive.launch();
    // With premium owned, the step is still marked as seen but no dialog appears; the idle lets
    // any late dialog show before the check.
    Drive.await(() -> prefs().getBoolean("seen-upsale-dialog1", false));
    Drive.idle();
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
  }

  /** Start-up registers the channel of the play-again reminders that follow a finished game. */
  @Test public void startRegistersReminderChannel() {
    finish(game("Eve", 0));
    Activity main = Drive.launch();
    NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    // Exactly one notification channel exists after start.
    assertEquals(1, manager.getNotificationChannels().size());
  }

  @Test public void layoutsInflateInDayAndNightMode() {
    // Day mode comes first; night mode is then set for the whole process before the second launch.
    inflateAllLayouts(false);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    inflateAllLayouts(true);
  }

  private static void inflateAllLayouts(boolean night) {
    BaseActivity main = (BaseActivity) Drive.launch();
    assertEquals(night, main.isNightMode());
    // Layout file names are read from the source tree relative to the working directory; if that
    // folder is missing, listFiles returns null and the length check throws.
    File[] layouts = new File("../src/main/res/layout").listFiles();
    assertTrue(layouts.length > 0);
    for (File layout : layouts) {
      // The resource id comes from the file name without .xml, so every file must match a compiled
      // layout.
      int id = main.getResources().getIdentifier(layout.getName().replace(".xml", ""), "layout", main.getPackageName());
      // Each layout is inflated into a fresh FrameLayout parent, so its layout params resolve
      // against a real parent.
      assertNotNull(main.getLayoutInflater().inflate(id, new FrameLayout(main), true));
    }
  }

  private static AppContainer container() {
    return WizardUtils.appComponent(RuntimeEnvironment.getApplication());
  }

  private static SharedPreferences prefs() {
    return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  private static void installedDaysAgo(int days) {
    Context context = RuntimeEnvironment.getApplication();
    // Drive.launch keeps a nonzero install time; the product days * DAY is computed as a long.
    Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = System.currentTimeMillis() - days * DAY;
  }

  /** A game of two players named after name, ended at endedDays days after 2023-11-14 (null: still running). */
  private static CurrentWizardGame game(String name, int endedDays) {
    // Player ids are "a" and "b" plus the name, so games with different names never share players;
    // the second player is named after the name plus 2.
    List<CurrentWizardPlayer> players = Arrays.asList(new CurrentWizardPlayer("a" + name, 0xffff0000, name, false), new CurrentWizardPlayer("b" + name, 0xff0000ff, name + "2", false));
    // An endedDays of 0 gives no end time, which makes a running game; any other count adds that
    // many days to a fixed base.
    Instant ended = endedDays == 0 ? null : Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L + endedDays * DAY);
    return new CurrentWizardGame(false, Formula.STANDARD, Instant.Companion.fromEpochMilliseconds(1_600_000_000_000L), ended, players, name, 1, 10, ListHelper.defaultPlayerGames(10, players), EmptySet.INSTANCE, MapsKt.emptyMap());
  }

  /** Stores the game as running and finishes it through the app's own finish step. */
  private static void finish(CurrentWizardGame game) {
    AppContainer container = container();
    // finishCurrentGame takes no game, so the game is stored as the current one first.
    container.settingsStore.setCurrentGame(game);
    try {
      // runBlocking lets this Java code wait for the suspend function: the block receives the
      // continuation and hands it to finishCurrentGame.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.finishCurrentGame(continuation));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  private static String texts(View view) {
    // A TextView adds its text plus a newline; a group adds its children's texts depth first,
    // hidden views included.
    if (view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder texts = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts.toString();
  }
}
