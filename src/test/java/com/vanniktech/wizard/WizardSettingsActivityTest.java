/*
 * Robolectric tests that drive the settings screen by real clicks and check what each preference
 * changes. open() taps the main screen's settings menu item and takes the activity started next;
 * tap() searches a view tree for a TextView with exactly the given text, climbs to its nearest
 * clickable ancestor, clicks it and idles. The tests then check started intents, the app
 * component's settingsStore, AppCompat's process-wide locale and night mode, and colors read from
 * ColorDrawable backgrounds. For color checks, the main screen is held in an ActivityController
 * and stopped while settings are open, then restarted and resumed.
 */
package com.vanniktech.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import app.navigation.NavigationUtils;
import app.nightmode.NightModeBehavior;
import app.ui.BaseActivity;
import app.ui.Color;
import app.wizard2.WizardUtils;
import com.vanniktech.feature.languages.LocalesActivity;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import launch.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened from the main screen's menu. The tall screen shows every preference at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WizardSettingsActivityTest {
  /**
   * Precondition: the main activity's menu has R.id.settings. The instanceof check makes a wrong
   * menu target fail here rather than at a later tap.
   */
  private static Activity open(Activity main) {
    Shadows.shadowOf(main).clickMenuItem(R.id.settings);
    Activity settings = Drive.next(main);
    assertTrue(settings instanceof WizardSettingsActivity);
    return settings;
  }

  /** Taps the row that shows this text (a title, not a summary). */
  public static void tap(View root, String text) {
    View view = find(root, text);
    // The text is the assertion message, so a failure names the label that wasn't found.
    assertNotNull(text, view);
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
    // Idling lets dialogs and activities opened by the click exist before the next lookup or
    // assertion.
    Drive.idle();
  }

  public static void tap(Activity activity, String text) {
    tap(activity.getWindow().getDecorView(), text);
  }

  static void tap(Dialog dialog, String text) {
    tap(dialog.getWindow().getDecorView(), text);
  }

  private static View find(View view, String text) {
    // Depth-first, and the first match in child order wins. Summary views are skipped, so a row
    // whose summary reads "Large" is never tapped in place of a "Large" choice. contentEquals
    // compares a CharSequence, so styled text matches too.
    if (view instanceof TextView && view.getId() != android.R.id.summary && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Each call consumes one started intent, so the assertions must follow the taps in the same
   * order.
   */
  private static Intent started(Activity activity) {
    Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
    assertNotNull(intent);
    return intent;
  }

  @Test public void aboutEntriesOpenTheirScreensAndApps() {
    Activity settings = open(Drive.launch());

    tap(settings, "Languages");
    Activity locales = Drive.next(settings);
    assertTrue(locales instanceof LocalesActivity);
    // Picking English must set the app-wide AppCompat locales, which read back as the tag "en".
    tap(locales, "English");
    assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());

    tap(settings, "Privacy policy");
    // Both legal entries open a screen that must show the matching string resource.
    Drive.text(Drive.next(settings), settings.getString(R.string.privacy_policy_text));
    tap(settings, "Terms and conditions");
    Drive.text(Drive.next(settings), settings.getString(R.string.terms_and_conditions_text));

    tap(settings, "Rate the app");
    assertEquals("market://details?id=com.vanniktech.wizard", started(settings).getDataString());
    tap(settings, "Share the app");
    // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does, so the
    // ACTION_SEND checks run on that inner intent.
    Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.vanniktech.wizard"));
    tap(settings, "Contact");
    assertEquals("mailto:" + Launcher.CONTACT_ADDRESS, started(settings).getDataString());
    tap(settings, "More apps");
    assertEquals(NavigationUtils.MORE_APPS_URL, started(settings).getDataString());
  }

  @Test public void nightModeAppliesAtOnce() {
    Activity settings = open(Drive.launch());
    tap(settings, "Night mode");
    // Activities of earlier tests in this JVM stay in AppCompat's static list until collected, and a
    // night mode change would rebuild them too.
    System.gc();
    try {
      // The night mode choices appear in the dialog opened by the tap above, so the latest dialog
      // is the one to search.
      tap(ShadowDialog.getLatestDialog(), "Dark");
      assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
      assertEquals(NightModeBehavior.DARK, WizardUtils.appComponent(settings).settingsStore.getNightMode());
      // Changing the default night mode recreates running AppCompat activities, so the settings
      // instance is destroyed rather than restyled.
      assertTrue("rebuilt in the night theme", settings.isDestroyed());
      assertTrue(((BaseActivity) Drive.launch()).isNightMode());
    } finally {
      // The default night mode is static for the whole process. Resetting it in finally keeps a
      // failed assertion from leaving later tests in dark mode.
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
      Drive.idle();
    }
  }

  @Test public void colorAndToolbarColorRecolorTheMainScreensToolbar() {
    Context context = RuntimeEnvironment.getApplication();
    // Built from the launcher intent, so the main screen starts as it would from the home screen.
    // setup() runs it through to resumed.
    ActivityController<WizardMainActivity> main = Robolectric.buildActivity(WizardMainActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    Activity settings = open(main.get());
    // Stopping the main screen here lets the restart and resume below take it back to the
    // foreground, the point at which the new color must show.
    main.pause().stop();

    tap(settings, "Color");
    Activity picker = Drive.next(settings);
    assertTrue(picker instanceof ColorPreferencePickerActivity);
    RecyclerView grid = picker.findViewById(R.id.recyclerView);
    // The picker's grid fills in after layout, so this waits for a first row that has at least one
    // swatch.
    Drive.await(() -> grid.getChildCount() > 0 && ((ViewGroup) grid.getChildAt(0)).getChildCount() > 0);
    ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
    Drive.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Drive.idle();
    assertTrue(picker.isFinishing());
    // The first swatch of the first row is expected to be 0xfff44336.
    assertEquals(new Color(0xfff44336), WizardUtils.appComponent(context).settingsStore.getColor());

    settings.finish();
    main.restart().resume();
    Drive.idle();
    assertEquals(0xfff44336, toolbarColor(main.get()));

    settings = open(main.get());
    main.pause().stop();
    tap(settings, "Toolbar color");
    // With the "Dark background" toolbar option, the toolbar must read 0xffe0e0e0 whatever color
    // was picked before.
    tap(ShadowDialog.getLatestDialog(), "Dark background");
    main.restart().resume();
    Drive.idle();
    assertEquals(0xffe0e0e0, toolbarColor(main.get()));
  }

  /**
   * The "+night" qualifier starts the app with night resources, where the plain night background
   * reads 0xff363636.
   */
  @Config(qualifiers = "+night")
  @Test public void pureBlackNightModeBlackensTheNightBackground() {
    Context context = RuntimeEnvironment.getApplication();
    ActivityController<WizardMainActivity> main = Robolectric.buildActivity(WizardMainActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    assertEquals(0xff363636, background(main.get()));
    Activity settings = open(main.get());
    main.pause().stop();

    tap(settings, "Pure black night mode");
    // Toggling pure black recreates the settings screen, just as a night mode change does.
    assertTrue("rebuilt in the new palette", settings.isDestroyed());
    main.restart().resume();
    Drive.idle();
    assertEquals(0xff000000, background(main.get()));
  }

  @Test public void fontSizeSetsTheGameTextSize() {
    Activity settings = open(Drive.launch());
    // The font size row's summary starts as "Medium". After "Large" is chosen, a freshly opened
    // settings screen must show "Large", which proves the choice was stored.
    Drive.text(settings, "Medium");
    tap(settings, "Font size");
    tap(ShadowDialog.getLatestDialog(), "Large");
    // "Large" maps to a text size of 18f, compared with no tolerance.
    assertEquals(18f, WizardUtils.appComponent(settings).settingsStore.getTextSize().size, 0f);
    Drive.text(open(Drive.launch()), "Large");
  }

  private static int background(Activity activity) {
    // Reads the first child of the content frame, which is the activity's root layout. The cast
    // fails if that background is not a plain ColorDrawable.
    return ((ColorDrawable) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
  }

  private static int toolbarColor(Activity activity) {
    // Like background(), this expects the toolbar's background to be a ColorDrawable.
    return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
  }
}
