/*
 * Drives the real screens under Robolectric through the Drive helper. It inserts players into the
 * repository, taps them on the main screen, starts a game and plays each round through the bidding
 * screen. Time moves both on the main looper and on a TestScheduler installed as Rx's computation
 * scheduler, so time-based ad rules see the same seconds. Purchases are set through
 * BillingClientImpl.setPurchasedProductsForTests and reset after each test; an unpaid purchase
 * attempt ends at the unsupported-purchase toast. Interstitials are counted as loading dialogs in
 * ShadowDialog's shown list, which is reset before counting.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ui.ProgressDialog;
import app.wizard2.AppContainer;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardUtils;
import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.WizardGameActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A whole game (12 players, 5 rounds) on the current-game screen: its banner and remove-ads button,
 * the interstitial between rounds and at the end; then the premium gates met after it (statistics
 * of a player, the leaderboard filter).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /**
   * Installed as the computation scheduler, so Rx delays advance only through advanceTimeBy in
   * playRound.
   */
  private final TestScheduler clock = new TestScheduler();
  private Activity main;
  private WizardCurrentGameActivity game;
  /** Keeps the interstitial manager (held weakly by the controller) for the whole game. */
  private InterstitialAdManager interstitial;

  /**
   * Runs before each test, so every chain built during the game picks up this clock.
   */
  @Before public void computationClock() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  /**
   * Clears the scheduler hook and sets no purchased products, so one test's purchases never reach
   * the next.
   */
  @After public void reset() {
    RxJavaPlugins.reset();
    BillingClientImpl.setPurchasedProductsForTests();
  }

  /**
   * Each playRound advances its seconds twice, once for bids and once for tricks. Rounds 1 to 3
   * take 36 s together and round 4 takes 220 s, and the asserts fix the ad count after each of
   * them.
   */
  @Test public void unpaidGameShowsAdsAndGoesOnPastEachInterstitial() {
    startGame(12);
    View banner = game.findViewById(R.id.ad_banner);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertTrue(((ViewGroup) banner).getChildAt(0) instanceof AdView);
    // The remove-ads button on the game screen offers the purchase, which ends unpaid.
    buyFrom(game, "Remove ads");

    // Only dialogs shown from here on count as interstitials.
    ShadowDialog.reset();
    playRound(1, 6);
    playRound(2, 6);
    assertEquals("no ad in the first 2 rounds", 0, interstitials());
    playRound(3, 6);
    assertEquals("one ad per 105 s", 1, interstitials());
    playRound(4, 110);
    assertEquals(2, interstitials());
    playRound(5, 2);
    WizardGameActivity finished = finishedGame();
    assertEquals("the ad before the game's end", 3, interstitials());

    // The statistics unlock offer of the finished game's first player also ends unpaid.
    buyFrom(player(finished), "Unlock");
  }

  /** Premium covers every feature: no ads, the statistics open and the leaderboard filter stays free. */
  @Test public void ownedPremiumOpensEveryGate() {
    BillingClientImpl.setPurchasedProductsForTests("premium");
    startGame(12);
    assertEquals(View.GONE, game.findViewById(R.id.ad_banner).getVisibility());
    assertEquals(View.GONE, game.findViewById(R.id.primary_button).getVisibility());
    // 110 s per step is more than the unpaid test needed for its later ads, so premium is what
    // keeps the ads away, not the timing.
    for (int round = 1; round <= 5; round++) playRound(round, 110);
    Activity player = player(finishedGame());
    assertEquals(0, interstitials());
    assertEquals(text(player, R.id.statistics_average), text(player, R.id.statistics_highest));
    assertEquals(View.GONE, player.findViewById(R.id.statistics_unlock).getVisibility());

    Shadows.shadowOf(main).clickMenuItem(R.id.leaderboard);
    Activity leaderboard = Drive.next(main);
    Drive.await(() -> Shadows.shadowOf(leaderboard).getOptionsMenu().findItem(R.id.wizard_leaderboard_filter).isVisible());
    for (int use = 1; use <= 7; use++) {
      // Reset on each pass, so getLatestDialog is that pass's sheet only.
      ShadowDialog.reset();
      Shadows.shadowOf(leaderboard).clickMenuItem(R.id.wizard_leaderboard_filter);
      Drive.await(() -> ShadowDialog.getLatestDialog() != null);
      assertTrue("use " + use, ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
      ShadowDialog.getLatestDialog().dismiss();
    }
  }

  @Test public void ownedRemoveAdsHidesBannerAndButton() {
    BillingClientImpl.setPurchasedProductsForTests("remove_ads_in_app");
    startGame(2);
    assertEquals(View.GONE, game.findViewById(R.id.ad_banner).getVisibility());
    assertEquals(View.GONE, game.findViewById(R.id.primary_button).getVisibility());
  }

  private void startGame(int players) {
    AppContainer container = WizardUtils.appComponent(RuntimeEnvironment.getApplication());
    for (int i = 1; i <= players; i++) {
      // Player i is named "P"+i, the text the taps below look for.
      WizardPlayer player = new WizardPlayer(0xff000000 + i, "p" + i, "P" + i, false, false);
      try {
        // runBlocking waits for the suspending insert, so the players exist before the main screen
        // loads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.repository.insertPlayer(player, continuation));
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    main = Drive.launch();
    for (int i = 1; i <= players; i++) Drive.tap(main, "P" + i);
    Drive.tap(main, "Start game");
    game = (WizardCurrentGameActivity) Drive.next(main);
    // Reading adsLazy creates the ads controller if it does not exist yet.
    interstitial = ((AdLoaderController) game.adsLazy.getValue()).interstitialManager.get();
    // Setup toasts are dropped, so later checks see only their own.
    ShadowToast.reset();
  }

  /** Enters the bids, then the tricks (all to the first player), each followed by that many seconds. */
  private void playRound(int round, int seconds) {
    for (String step : new String[] {"Bids", "Tricks"}) {
      // The floating button's text names the step expected next, and is checked before each click.
      assertEquals(step, ((TextView) game.findViewById(R.id.fab)).getText().toString());
      game.findViewById(R.id.fab).performClick();
      Drive.idle();
      Intent intent = Shadows.shadowOf(game).getNextStartedActivity();
      // The bidding screen is started by hand from the intent the game screen asked for, and its
      // result is fed back with receiveResult.
      Activity bidding = Drive.start(intent);
      if (step.equals("Tricks")) {
        // findViewById returns the first increment button, so round r gives all r tricks to one
        // player; for example, round 3 takes 3 clicks.
        for (int i = 0; i < round; i++) bidding.findViewById(R.id.wizard_bidding_increment).performClick();
      }
      Drive.tap(bidding, "Save");
      Shadows.shadowOf(game).receiveResult(intent, Shadows.shadowOf(bidding).getResultCode(), Shadows.shadowOf(bidding).getResultIntent());
      // The looper and the Rx clock move by the same amount, so both kinds of timer see the step's
      // duration.
      ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
      clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
      Drive.idle();
    }
  }

  private WizardGameActivity finishedGame() {
    // After the last round the game screen finishes itself and starts the result screen.
    Drive.await(() -> game.isFinishing());
    return (WizardGameActivity) Drive.next(game);
  }

  /** The interstitials asked for so far: each shows the loading dialog, which the stand-in's "no fill" closes at once. */
  private static int interstitials() {
    int count = 0;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof ProgressDialog) {
        // Each loading dialog must already be closed, which shows the game went on past that ad.
        assertTrue(!dialog.isShowing());
        count++;
      }
    }
    return count;
  }

  /** Taps the view with this text, then buy in the offer that opens: the stand-in answers unpaid. */
  private static void buyFrom(Activity activity, String text) {
    ShadowDialog.reset();
    ShadowToast.reset();
    Drive.tap(activity, text);
    Drive.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Drive.await(() -> ShadowToast.getLatestToast() != null);
    // The purchase ends in this toast, so nothing is bought.
    assertEquals("In-app purchases are not supported on this device.", ShadowToast.getTextOfLatestToast());
  }

  /** Opens the first player of the finished game, as a tap on the name does. */
  private static Activity player(Activity finished) {
    View column = Drive.text(finished, "P1");
    while (!column.isClickable()) column = (View) column.getParent();
    column.performClick();
    Activity player = Drive.next(finished);
    // Waits until the statistics views exist before returning.
    Drive.await(() -> player.findViewById(R.id.statistics_highest) != null);
    return player;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
