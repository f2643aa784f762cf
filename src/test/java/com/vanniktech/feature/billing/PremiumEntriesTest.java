/*
 * Drives the settings screen, the support screen and the upsale dialog shown at launch under
 * Robolectric, with the billing client reporting no purchases unless a test sets some. Each test
 * launches the app, reaches settings from the menu and taps a row found by scrolling the list. It
 * then runs the main looper until a dialog or toast appears and checks its text. Dialog and toast
 * shadows are reset before each tap or purchase so the waits see only what that step produced, and
 * the purchased products are cleared after every test.
 */
package com.vanniktech.feature.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClientImpl;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The premium entries of the settings, the support-me screen and the launch upsale, over the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumEntriesTest {
  /**
   * The toast a purchase from either settings offer is expected to end with when billing is
   * unsupported.
   */
  private static final String NOT_SUPPORTED = "In-app purchases are not supported on this device.";

  @After public void unpaid() {
    // Called with no products, so the next test starts as a user who owns nothing.
    BillingClientImpl.setPurchasedProductsForTests();
  }

  @Test public void premiumOfferBuysIntoNotSupported() {
    Activity settings = settings();
    tapRow(settings, "Premium");
    AlertDialog offer = latestDialog();
    assertEquals("Premium", text(offer, R.id.alertTitle));
    String message = text(offer, android.R.id.message);
    assertTrue(message, message.contains("Unlimited statistics · See the highest and lowest score of every player."));
    assertTrue(message, message.contains("Buy Premium for"));
    buy(offer);
    assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
  }

  @Test public void removeAdsConfirmBuysIntoNotSupported() {
    Activity settings = settings();
    tapRow(settings, "Remove ads");
    AlertDialog confirm = latestDialog();
    assertEquals("Remove ads", text(confirm, R.id.alertTitle));
    buy(confirm);
    assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
  }

  @Test public void supportMeScreenRatesSharesOpensAndRestores() {
    Activity settings = settings();
    tapRow(settings, "Support the developer");
    Activity supportMe = Drive.next(settings);
    assertEquals(SupportMeActivity.class, supportMe.getClass());
    Drive.text(supportMe, "If you like Wizard, you can support its development by buying me a meal.");
    Drive.text(supportMe, "No in-app purchases are available right now.");
    Drive.tap(supportMe, "Rate the app");
    // Each tap starts one activity, and getNextStartedActivity consumes it, so the next check
    // reads the intent of the following tap.
    assertEquals("market", Shadows.shadowOf(supportMe).getNextStartedActivity().getData().getScheme());
    Drive.tap(supportMe, "Share the app");
    assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(supportMe).getNextStartedActivity().getAction());
    Drive.tap(supportMe, "More apps");
    assertEquals("https", Shadows.shadowOf(supportMe).getNextStartedActivity().getData().getScheme());
    Drive.tap(supportMe, "Restore purchases");
    // Restoring answers later, so the toast is awaited rather than read at once.
    Drive.await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("No purchases found.", ShadowToast.getTextOfLatestToast());
  }

  @Test public void ownedPremiumIsNotOfferedAgain() {
    BillingClientImpl.setPurchasedProductsForTests("premium");
    // Set before launch because the upsale is decided at launch; the same 20 days bring up the
    // dialog in the upsale test, so its absence here comes from owning premium.
    installedDaysAgo(20);
    Activity main = Drive.launch();
    assertNull("no upsale for an owner", ShadowDialog.getLatestDialog());
    Activity settings = settings(main);
    tapRow(settings, "Premium");
    Drive.await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("You already own Premium.", ShadowToast.getTextOfLatestToast());
    tapRow(settings, "Remove ads");
    // No toast is expected here, so settle runs its full 2 s before the missing dialog is
    // asserted.
    settle();
    assertNull(ShadowDialog.getLatestDialog());
    tapRow(settings, "Support the developer");
    Activity supportMe = Drive.next(settings);
    // Cleared because the earlier premium toast would otherwise satisfy the wait below at once.
    ShadowToast.reset();
    Drive.tap(supportMe, "Restore purchases");
    Drive.await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("You already own Premium.", ShadowToast.getTextOfLatestToast());
  }

  @Test public void upsaleOffersPremiumAndBuysIntoSilence() {
    installedDaysAgo(20);
    Drive.launch();
    AlertDialog upsale = latestDialog();
    assertEquals("Premium", text(upsale, R.id.alertTitle));
    String message = text(upsale, android.R.id.message);
    assertTrue(message, message.startsWith("Get the most out of Wizard:\nRemove ads · No more ads."));
    buy(upsale);
    assertNull("the upsale says nothing when billing is unsupported", ShadowToast.getLatestToast());
  }

  private static Activity settings() {
    return settings(Drive.launch());
  }

  private static Activity settings(Activity main) {
    Shadows.shadowOf(main).clickMenuItem(R.id.settings);
    Activity settings = Drive.next(main);
    // Drops dialogs shown before settings opened, such as a launch upsale, so latestDialog cannot
    // return one of them.
    ShadowDialog.reset();
    return settings;
  }

  private static void installedDaysAgo(int days) {
    PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
    // firstInstallTime is in epoch millis; subtracting the days, e.g. 20 × 86,400,000 ms, dates
    // the install that far back.
    info.firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
  }

  /** Scrolls the settings list to the row with this title and taps it. */
  private static void tapRow(Activity settings, String title) {
    // Cleared so the waits after this tap see only the dialog or toast it causes.
    ShadowDialog.reset();
    ShadowToast.reset();
    RecyclerView list = settings.findViewById(R.id.recycler_view);
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      // RecyclerView lays out only the rows near the visible window, so each position is scrolled
      // into view and laid out before its children are searched.
      list.scrollToPosition(position);
      Drive.idle();
      for (int i = 0; i < list.getChildCount(); i++) {
        View row = list.getChildAt(i);
        TextView titleView = row.findViewById(android.R.id.title);
        // Only clickable rows with a matching title count, which skips non-clickable views that
        // carry the same text.
        if (row.isClickable() && titleView != null && title.contentEquals(titleView.getText())) {
          row.performClick();
          Drive.idle();
          return;
        }
      }
    }
    throw new AssertionError("no row " + title);
  }

  private static AlertDialog latestDialog() {
    Drive.await(() -> ShadowDialog.getLatestDialog() != null);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  /** Taps the dialog's buy button and waits for the purchase to end. */
  private static void buy(AlertDialog dialog) {
    ShadowToast.reset();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    // The dialog must be gone whether the purchase ended in a toast or in silence.
    assertFalse(dialog.isShowing());
  }

  /** Runs the main thread until a toast shows, or for 2 s when none comes. */
  private static void settle() {
    // Measured on the wall clock; the loop returns as soon as any toast is shown, so a purchase
    // that shows none costs the full 2 s.
    long end = System.currentTimeMillis() + 2_000;
    while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) Drive.idle();
  }
}
