/*
 * Checks the play-again reminders under Robolectric, through the settings screens, WorkManager's
 * stored work and the posted notifications. Each test resets the WorkManager and RxPermission
 * singletons, then finishes a three-player game through launchFinishGame. The unfinished work
 * tagged LocalNotification is read from WorkManager's database on a background thread. A due
 * reminder is run by creating its worker with the default factory and calling startWork directly,
 * after which the shadow notification manager is inspected. Due times are taken as wall-clock now
 * plus each spec's initial delay, in the system time zone.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.provider.Settings;
import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.wizard2.WizardUtils;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.rxpermission.RealRxPermission;
import com.vanniktech.rxpermission.ShadowActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import com.vanniktech.wizard.WizardSettingsActivityTest;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.FinishGameContinuationKt;
import feature.wizard.currentgame.Formula;
import helpers.ListHelper;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.datetime.Clock;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/** The play-again reminders: scheduled when a game finishes, posted by their worker, rescheduled by the reminder settings. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationSchedulerTest {
  /**
   * A single daemon thread for database reads. As a daemon it never keeps the test JVM alive, and
   * as a single thread it runs reads one at a time.
   */
  private static final ExecutorService DATABASE = Executors.newSingleThreadExecutor(task -> {
    Thread thread = new Thread(task);
    thread.setDaemon(true);
    return thread;
  });
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void freshSingletons() {
    // WorkManager and RxPermission keep one instance per process; each test has a new app.
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    ReflectionHelpers.setStaticField(RealRxPermission.class, "instance", null);
  }

  /** Stores a running game of three players, opens it from the app's start and finishes it as its last round does. */
  private static void finishAGame() {
    List<CurrentWizardPlayer> players = new ArrayList<>();
    for (String name : Arrays.asList("Ann", "Bob", "Cid")) players.add(new CurrentWizardPlayer(name.toLowerCase(), 0xff336699, name, false));
    // The round count for three players with the back-down flag off. The same value sizes the
    // default rounds below.
    int rounds = ListHelper.roundCount(players, false);
    // The game is stored in the settings directly, so the app's start opens it as the current
    // game, as the cast below expects.
    WizardUtils.appComponent(RuntimeEnvironment.getApplication()).settingsStore.setCurrentGame(new CurrentWizardGame(false, Formula.STANDARD, Clock.System.INSTANCE.now(), players, rounds, ListHelper.defaultPlayerGames(rounds, players)));
    WizardCurrentGameActivity game = (WizardCurrentGameActivity) Drive.next(Drive.launch());
    // Runs the finish path directly instead of playing every round.
    FinishGameContinuationKt.launchFinishGame(game);
    // The game screen finishing marks the end of the finish path.
    Drive.await(game::isFinishing);
  }

  /** The reminders waiting in WorkManager (its database refuses the main thread). */
  private List<WorkSpec> reminders() {
    // Before anything is scheduled, WorkManager is not set up, and that counts as no reminders.
    if (!WorkManager.isInitialized()) return Collections.emptyList();
    try {
      return DATABASE.submit(() -> {
        List<WorkSpec> specs = new ArrayList<>();
        // Only unfinished work counts, so reminders that already ran or were cancelled by a
        // reschedule drop out.
        for (String id : WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getUnfinishedWorkWithTag("LocalNotification")) {
          // Each id is resolved to its full spec, for the delay, input data and worker class.
          specs.add(WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id));
        }
        return specs;
      }).get();
    } catch (Exception e) {
      // An interrupted or failed query fails the test.
      throw new AssertionError(e);
    }
  }

  /** Each reminder is due at this time of day. */
  private void assertRemindersAt(LocalTime time) {
    // Now plus initialDelay ignores the few moments between enqueueing and this check, which the
    // 60 s tolerance absorbs.
    long now = System.currentTimeMillis();
    for (WorkSpec spec : reminders()) {
      ZonedDateTime at = Instant.ofEpochMilli(now + spec.initialDelay).atZone(ZoneId.systemDefault());
      // Only the time of day is compared. For 18:00, a due time of 18:00:30 passes (30 s) but
      // 18:01:00 fails (60 s is not below 60).
      assertTrue(at + " at " + time, Math.abs(ChronoUnit.SECONDS.between(time, at.toLocalTime())) < 60);
    }
  }

  /** Runs the reminder as WorkManager does when it is due: its worker is created and started. */
  private Notification post(WorkSpec reminder) throws Exception {
    // The parameters WorkManager would pass: the spec's id and input, the tag, no extras, attempt
    // and generation 0, and Runnable::run as the executor, so work runs on the calling thread.
    WorkerParameters parameters = new WorkerParameters(UUID.fromString(reminder.id), reminder.input, Collections.singleton("LocalNotification"), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
    // The worker class is found by the name stored in the spec, as WorkManager finds it.
    ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, reminder.workerClassName, parameters);
    // get() blocks until the work completes, and the work must succeed.
    assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    // Exactly one notification may exist, so post expects none to be there before it runs.
    assertEquals(1, notifications.size());
    return notifications.getAllNotifications().get(0);
  }

  private static Activity openSettings() {
    Activity main = Drive.launch();
    Shadows.shadowOf(main).clickMenuItem(R.id.settings);
    return Drive.next(main);
  }

  private static Set<String> ids(List<WorkSpec> specs) {
    Set<String> ids = new HashSet<>();
    for (WorkSpec spec : specs) ids.add(spec.id);
    return ids;
  }

  @Test public void finishingAGameSchedulesThreeRemindersThatPost() throws Exception {
    finishAGame();
    // Scheduling follows the finish asynchronously, so the test waits for all three reminders.
    Drive.await(() -> reminders().size() == 3);

    // 7, 14 or 21 days apart after the last game, at the default reminder time.
    assertRemindersAt(LocalTime.of(18, 0));
    // The last game's time, the base the reminder days are counted from.
    ZonedDateTime last = Instant.ofEpochMilli(WizardUtils.appComponent(app).repository.latestGameTime().toEpochMilliseconds()).atZone(ZoneId.systemDefault());
    List<Long> days = new ArrayList<>();
    long now = System.currentTimeMillis();
    for (WorkSpec spec : reminders()) {
      // Whole calendar days from the last game's date to each reminder's date.
      days.add(ChronoUnit.DAYS.between(last.toLocalDate(), Instant.ofEpochMilli(now + spec.initialDelay).atZone(ZoneId.systemDefault()).toLocalDate()));
    }
    Collections.sort(days);
    for (int i = 0; i < 3; i++) {
      // The first gap is measured from the game and each later one from the previous reminder.
      // Days 7, 14, 21 give gaps 7, 7, 7, and days 14, 21, 42 give 14, 7, 21; both pass.
      long gap = days.get(i) - (i == 0 ? 0 : days.get(i - 1));
      assertTrue(days.toString(), gap == 7 || gap == 14 || gap == 21);
    }

    Notification notification = post(reminders().get(0));
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
    assertEquals(app.getString(R.string.wizard_play_again_channel), channel.getName().toString());
    assertEquals(app.getString(R.string.wizard_play_again_content), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The title is checked as literal text: the app name and the question joined by a middle dot.
    assertEquals("Wizard · Time for another game?", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
  }

  /** The sound channel and do-not-disturb choices of the settings reschedule the reminders into a channel that follows them. */
  @Config(qualifiers = "h2000dp")
  @Test public void soundChannelAndDoNotDisturbChangeTheRemindersChannel() throws Exception {
    finishAGame();
    Drive.await(() -> reminders().size() == 3);
    // The ids before the change, to prove that every reminder gets replaced.
    Set<String> before = ids(reminders());
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The first channel is taken as the reminders' channel, created when they were first
    // scheduled.
    NotificationChannel old = manager.getNotificationChannels().get(0);
    assertEquals(AudioAttributes.USAGE_NOTIFICATION, old.getAudioAttributes().getUsage());
    assertFalse(old.canBypassDnd());

    Activity settings = openSettings();
    WizardSettingsActivityTest.tap(settings, "Sound channel");
    // The choice is tapped inside the dialog's own view tree, not the activity's.
    WizardSettingsActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Media");
    WizardSettingsActivityTest.tap(settings, "Do not disturb");
    WizardSettingsActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.do_not_disturb_disabled));
    // Breaking through do-not-disturb needs its access: the system screen for it opens.
    assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, Shadows.shadowOf(settings).getNextStartedActivity().getAction());
    // Both rows are looked up by their new texts, so the settings screen must show the chosen
    // values.
    Drive.text(settings, "Media");
    Drive.text(settings, app.getString(R.string.do_not_disturb_disabled));

    // Done once three reminders exist with all-new ids and the old channel is deleted. A new
    // channel is needed because Android does not let an app change a created channel's sound or
    // do-not-disturb behavior.
    Drive.await(() -> {
      List<WorkSpec> now = reminders();
      return now.size() == 3 && Collections.disjoint(ids(now), before) && manager.getNotificationChannel(old.getId()) == null;
    });
    NotificationChannel channel = manager.getNotificationChannel(post(reminders().get(0)).getChannelId());
    assertEquals(AudioAttributes.USAGE_MEDIA, channel.getAudioAttributes().getUsage());
    assertTrue(channel.canBypassDnd());
    // The visible name stays the same, so the user keeps seeing one reminders channel.
    assertEquals(old.getName(), channel.getName());
  }

  @Test public void asksForTheNotificationPermissionFirstWhenNotificationsAreOff() {
    // With notifications switched off, finishing a game must ask for the permission first.
    Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    finishAGame();

    Intent ask = Shadows.shadowOf(app).getNextStartedActivity();
    while (ask != null && !ShadowActivity.class.getName().equals(ask.getComponent().getClassName())) ask = Shadows.shadowOf(app).getNextStartedActivity();
    assertNotNull("permission asked", ask);
    Activity dialog = Drive.start(ask);
    assertEquals(Manifest.permission.POST_NOTIFICATIONS, Shadows.shadowOf(dialog).getLastRequestedPermission().requestedPermissions[0]);
    // Nothing is scheduled until the answer arrives.
    assertTrue("nothing before the answer", reminders().isEmpty());

    // The permission is granted on the app first, so any check made while handling the result sees
    // it granted.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    dialog.onRequestPermissionsResult(42, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_GRANTED});
    Drive.await(() -> reminders().size() == 3);
  }

  @Config(qualifiers = "h2000dp")
  @Test public void aNewReminderTimeShowsAndReschedules() {
    finishAGame();
    Drive.await(() -> reminders().size() == 3);
    Set<String> before = ids(reminders());

    Activity settings = openSettings();
    WizardSettingsActivityTest.tap(settings, "Reminder time");
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // 9:05 is set on the picker and confirmed, as a user would do it.
    picker.updateTime(9, 5);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Lets the save and reschedule queued on the main looper run.
    Drive.idle();

    // Stored as zero-padded 24-hour text under preferenceReminderTime.
    assertEquals("09:05", PreferenceManager.getDefaultSharedPreferences(app).getString("preferenceReminderTime", null));
    // The row shows the time in the device's short localized format.
    Drive.text(settings, LocalTime.of(9, 5).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)));
    Drive.await(() -> {
      List<WorkSpec> now = reminders();
      return now.size() == 3 && Collections.disjoint(ids(now), before);
    });
    // All three reminders now fall at 09:05.
    assertRemindersAt(LocalTime.of(9, 5));
  }
}
