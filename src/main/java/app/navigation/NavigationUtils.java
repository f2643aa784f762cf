/*
 * Builds store and share intents from the activity's package name. Every launch except rate's
 * first try goes through open, which ignores ActivityNotFoundException, so a missing handler
 * leaves the user where they are.
 */
package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

/**
 * Leaves the app for the store or the share sheet.
 */
public final class NavigationUtils {
  /**
   * The developer's page in the store (placeholder address).
   */
  public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=developer.example";

  private NavigationUtils() {
  }

  /**
   * Shows the developer's other apps.
   */
  public static void navigate(BaseActivity activity) {
    open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_URL)));
  }

  /**
   * Shares a link to the app's store listing.
   */
  public static void share(BaseActivity activity) {
    // The shared text is the app's label, a dash, and the web listing for this package.
    String text = ContextExtensionsKt.getAppLabel(activity) + " - https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    // The chooser has no title, so the system's default one is shown.
    open(activity, Intent.createChooser(intent, null));
  }

  /**
   * Opens the app's store listing, where it can be rated.
   */
  public static void rate(BaseActivity activity) {
    // The store's own scheme is tried first, outside open, so that a failure reaches the web
    // fallback below.
    Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
    try {
      activity.startActivity(market);
    } catch (ActivityNotFoundException e) {
      // The web listing is the fallback, and it goes through open, so it fails silently if nothing
      // can show it either.
      open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
  }

  private static void open(BaseActivity activity, Intent intent) {
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
      // Nothing on the device can open it.
    }
  }
}
