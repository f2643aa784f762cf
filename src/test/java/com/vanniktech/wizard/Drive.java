/*
 * Helpers that run the app under Robolectric the way a user moves through it. launch() or start()
 * builds an activity through its full start-up, next() turns the last intent an activity fired
 * into the following screen, and text() and tap() find visible views by their exact text. Every
 * helper runs the main looper, and await() polls a condition with the looper run between polls, so
 * work posted from background threads gets applied.
 */
package com.vanniktech.wizard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app in tests as a user would: starts it, taps, follows the screens it opens. */
public final class Drive {
  private Drive() {
  }

  /**
   * Starts the manifest's launcher activity, as a tap on the app's icon does. Unless a test set
   * the install time, the app counts as installed just now, as on a fresh install.
   */
  public static Activity launch() {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo info = Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
    // An install time of 0 counts as unset and is replaced by now; a value a test set beforehand
    // stays.
    if (info.firstInstallTime == 0) info.firstInstallTime = System.currentTimeMillis();
    // The launch intent names the launcher activity from the manifest.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    return start(intent);
  }

  /** Creates, starts and resumes the activity that the intent names. */
  public static Activity start(Intent intent) {
    try {
      // The activity class is loaded by name from the intent's component, so the intent must name
      // an explicit component.
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup() takes the activity through create, start and resume and makes it visible.
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // Runs what start-up posted to the main thread before the activity is handed back.
      idle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Opens the screen that the activity started last, or fails if it started none. */
  public static Activity next(Activity from) {
    // getNextStartedActivity removes the intent it returns, so next() can open each started screen
    // only once.
    Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
    if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    return start(intent);
  }

  /** Runs what is queued on the main thread. */
  public static void idle() {
    ShadowLooper.idleMainLooper();
  }

  /** Waits (up to 10 s) for background work to make the condition true, running the main thread meanwhile. */
  public static void await(BooleanSupplier condition) {
    // The condition is checked after each run of the main thread and before the deadline, so a
    // condition that becomes true on the last pass still counts.
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
      try {
        // The short sleep lets background threads make progress between checks.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The first visible view that shows this text, waiting for it to appear. */
  public static TextView text(Activity activity, String text) {
    TextView[] found = new TextView[1];
    // The assignment happens inside the condition, so the match found on the successful pass is
    // the one returned.
    await(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
    return found[0];
  }

  /** Taps the view that shows this text, or the row around it that takes the tap. */
  public static void tap(Activity activity, String text) {
    // Climbs from the text to the nearest clickable ancestor; if none is clickable, the walk stops
    // at the top view and clicks that.
    View view = text(activity, text);
    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
    view.performClick();
    idle();
  }

  private static TextView findText(View view, String text) {
    // Invisible and gone views are skipped together with their whole subtree.
    if (view.getVisibility() != View.VISIBLE) return null;
    // contentEquals compares the full text, so a partial text never matches; the first match in
    // depth-first order wins.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
