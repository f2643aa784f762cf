/*
 * Drives the app's backup features end to end under Robolectric. It exports two finished games to
 * a ZIP, deletes everything, imports the ZIP again and compares the main list with the one from
 * before; other tests share ZIPs to the app, feed in broken files and run the import job directly.
 * The helpers finish games through the container's finish step, tap rows and dialog buttons, read
 * the main list's adapter and build ZIP files on disk. FileProvider's static cache is cleared
 * before each test, because export goes through it.
 */
package com.vanniktech.feature.wizard.importexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ProgressDialog;
import app.wizard2.AppContainer;
import app.wizard2.HistoryGameItem;
import app.wizard2.WizardUtils;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.Formula;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import kotlinx.serialization.SerializationException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import wizard.importexport.ImportData;
import wizard.importexport.ImportExportJob;

/**
 * The data category of the settings (export, delete everything, import) and a backup shared to the app, driven from
 * the app's start. Picked and shared files come as file:// Uris: on this JVM Robolectric can't close a file
 * descriptor that a content provider hands out (the ZIP is the one the export shared through the FileProvider).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole settings screen fits, so its rows can be tapped without scrolling
public class ImportExportTest {
  @Before public void forgetFileProviderRoots() throws Exception {
    // FileProvider keeps the roots it read in a static map, which outlives Robolectric's app (and cache dir) of a test.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    // getDeclaredField depends on FileProvider's private field name; if that name changes,
    // NoSuchFieldException fails every test here in setup.
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
  }

  /**
   * Created with each test instance, so it reads the running test's application; finishGame and
   * the database checks go through it.
   */
  private final AppContainer container = WizardUtils.appComponent(RuntimeEnvironment.getApplication());

  @Test public void exportDeleteAndImportFromSettings() throws Exception {
    Activity main = launchWithTwoFinishedGames();
    List<HistoryGameItem> before = games(main);
    assertEquals(2, before.size());
    Activity settings = openSettings(main);
    Uri zip = export(settings);
    // Set after the export, so the ZIP does not hold 7; the last check expects 0 once everything
    // has been deleted and imported again.
    container.settingsStore.setShouldPayForFilteringInvocations(7);

    tapRow(settings, "Delete all games and players");
    // Cancelling first shows that only the positive button deletes: both games stay.
    clickInDialog(AlertDialog.BUTTON_NEGATIVE);
    Drive.idle();
    assertEquals(2, games(main).size());
    tapRow(settings, "Delete all games and players");
    clickInDialog(AlertDialog.BUTTON_POSITIVE);
    // Deletion runs asynchronously, so the test polls the list until it is empty, then checks the
    // players table directly.
    Drive.await(() -> games(main).isEmpty());
    assertTrue(container.repository.getDatabase().getPlayerQueries().selectAll().executeAsList().isEmpty());

    tapRow(settings, "Import");
    // The Import row starts a document picker for ZIP files; the test answers it by returning the
    // exported file's Uri as the picked result.
    Intent picker = Shadows.shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
    assertEquals("application/zip", picker.getType());
    Shadows.shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(zip));
    // The import ends with a message dialog, and its OK must be clicked before the list is
    // checked.
    Drive.await(() -> "The import has finished.".equals(dialogMessage()));
    clickInDialog(AlertDialog.BUTTON_POSITIVE);
    Drive.await(() -> games(main).size() == 2);
    // The restored list must equal the list from before the export, item for item and in order.
    assertEquals(before, games(main));
    assertEquals(0, container.settingsStore.getShouldPayForFilteringInvocations());
  }

  @Test public void sharedZipIsImported() throws Exception {
    Activity main = launchWithTwoFinishedGames();
    List<HistoryGameItem> before = games(main);
    Uri zip = export(openSettings(main));
    // The games are deleted through the repository rather than the settings screen, so only the
    // share path is under test.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.repository.deleteAll(continuation));
    Drive.await(() -> games(main).isEmpty());

    // games() reads the list of whichever activity receives the share, so that activity must hold
    // the same list view as the main screen.
    Activity shared = share(zip);
    Drive.await(() -> games(shared).size() == 2);
    assertEquals(before, games(shared));
  }

  /** Each failure of reading a shared backup ends the progress dialog with its own toast, and nothing is written. */
  @Test public void sharedFilesThatFailShowTheirToast() throws Exception {
    // Four failures, each checked by its toast: bytes that are not a ZIP, a content Uri whose
    // provider refuses to open it, a missing file, and a ZIP whose deflate data is corrupt.
    assertToast(file("notes.zip", "a text file, no ZIP".getBytes()), "The file is no backup of this app.");
    // Registers RefusingProvider under the authority refusing, so the content Uri below reaches
    // its openFile.
    Robolectric.setupContentProvider(RefusingProvider.class, "refusing");
    assertToast(Uri.parse("content://refusing/backup.zip"), "The app may not read this file.");
    assertToast(Uri.fromFile(new File("/nonexistent/backup.zip")), "The file could not be found.");
    // The ZIP local file header is 30 bytes followed by the entry name, so 30 + name length is the
    // first data byte as long as no extra field is written.
    byte[] broken = zip("games.json", "[]");
    broken[30 + "games.json".length()] = (byte) 0xff; // the first deflate block gets a reserved type
    // The toast carries the inflater's own error message.
    assertToast(file("broken.zip", broken), "invalid block type");
    // A fresh launch of the main screen shows no games, so none of the failed reads wrote
    // anything.
    assertTrue(games(Drive.launch()).isEmpty());
  }

  /** Everything is decoded before anything is written: a broken rounds entry keeps the good game out. */
  @Test public void brokenEntryWritesNothing() throws Exception {
    String game = "[{\"id\":\"g\",\"start_time\":1000,\"end_time\":2000}]";
    // The job is built directly on the container's state; the fourth ImportData value, [{, is
    // cut-off JSON, while the games value holds one valid game.
    ImportExportJob job = new ImportExportJob(new ImportData("uuid", game, "[]", "[{", null), container.wizardState);
    assertThrows(SerializationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.run(continuation)));
    // The games table is still empty, so the valid game was not written before the broken entry
    // failed.
    assertTrue(container.repository.getDatabase().getGameQueries().selectAll().executeAsList().isEmpty());
  }

  private void assertToast(Uri uri, String toast) {
    // Toasts are counted before sharing, so a toast left by an earlier call is not mistaken for
    // this one.
    int shown = ShadowToast.shownToastCount();
    share(uri);
    Drive.await(() -> ShadowToast.shownToastCount() > shown);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    // Every ProgressDialog shown so far must be closed again, so a failed read must not leave the
    // progress dialog up.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) assertTrue(!(dialog instanceof ProgressDialog) || !dialog.isShowing());
  }

  /** Finishes two games through the app's own finish step, then starts the app. */
  private Activity launchWithTwoFinishedGames() throws Exception {
    // Each call replaces the current game and finishes it, so the two games are stored one after
    // the other.
    finishGame("g1", 30, -10);
    finishGame("g2", 50, 20);
    return Drive.launch();
  }

  private void finishGame(String id, int annScore, int bobScore) throws Exception {
    List<CurrentWizardPlayer> players = Arrays.asList(new CurrentWizardPlayer("ann", 0xffff0000, "Ann", false), new CurrentWizardPlayer("bob", 0xff0000ff, "Bob", false));
    List<List<CurrentWizardGamePlayerModel>> rounds = Collections.singletonList(Arrays.asList(
        new CurrentWizardGamePlayerModel("ann", id + "-ann", 1, 1, annScore, 1),
        new CurrentWizardGamePlayerModel("bob", id + "-bob", 1, 0, bobScore, 1)));
    // One round: Ann bids 1 and takes 1, Bob bids 1 and takes 0; the given score is passed
    // straight into each player's round model instead of being computed.
    container.settingsStore.setCurrentGame(new CurrentWizardGame(false, Formula.DEFAULT, Instant.Companion.fromEpochMilliseconds(1_000), null, players, id, 1, 1, rounds, Collections.emptySet(), Collections.emptyMap()));
    // As in FinishedGames, the game has to be the current game before finishCurrentGame writes it
    // as finished.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.finishCurrentGame(continuation));
  }

  private static Activity openSettings(Activity main) {
    // clickMenuItem fires the main screen's settings item, and Drive.next returns the settings
    // activity it started.
    Shadows.shadowOf(main).clickMenuItem(R.id.settings);
    return Drive.next(main);
  }

  /** Taps Export and returns the shared ZIP (the file behind the FileProvider's Uri). */
  private static Uri export(Activity settings) {
    tapRow(settings, "Export");
    Intent[] chooser = new Intent[1];
    // Export prepares its file asynchronously, so the test polls for the started chooser; the
    // one-slot array lets the lambda hand out the intent it found.
    Drive.await(() -> (chooser[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null);
    // The chooser wraps the ACTION_SEND intent as its EXTRA_INTENT.
    Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("application/zip", send.getType());
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", shared.getScheme());
    File file = new File(new File(settings.getCacheDir(), "exports"), shared.getLastPathSegment());
    assertTrue(file.isFile());
    return Uri.fromFile(file);
  }

  /** Shares the file to the app as another app would: the system picks the activity by the manifest's filter. */
  private static Activity share(Uri uri) {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, uri);
    // resolveActivity with no flags matches the intent against the manifest's filters; if nothing
    // matches, target is null and the next line throws.
    ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
    // Setting the class name makes the intent explicit, so Drive.start starts exactly the resolved
    // activity.
    return Drive.start(intent.setClassName(context, target.activityInfo.name));
  }

  /** Taps the row that shows this text (the row takes the click, not its label). */
  private static void tapRow(Activity activity, String text) {
    View view = Drive.text(activity, text);
    while (!view.isClickable()) view = (View) view.getParent();
    // The climb above stops at the first clickable ancestor; if there is none, the cast fails at
    // the root.
    view.performClick();
    Drive.idle();
  }

  private static void clickInDialog(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    // Drive.idle lets the button's handler and the work it posts run before the caller checks
    // anything.
    Drive.idle();
  }

  private static String dialogMessage() {
    // Null whenever the latest dialog is not an AlertDialog, is not showing or has no message
    // view, so a polling caller just tries again.
    AlertDialog dialog = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
    return message != null ? message.getText().toString() : null;
  }

  private static List<HistoryGameItem> games(Activity main) {
    RecyclerView list = main.findViewById(2131231202);
    List<HistoryGameItem> games = new ArrayList<>();
    // The adapter's items are the last list it applied, so they can lag behind the database;
    // callers poll with Drive.await.
    for (Object item : ((AsyncListDifferDelegationAdapter<?>) list.getAdapter()).getItems()) {
      // Only HistoryGameItem entries are kept, leaving out any other item types in the adapter's
      // list.
      if (item instanceof HistoryGameItem) games.add((HistoryGameItem) item);
    }
    return games;
  }

  private static byte[] zip(String... namesAndContents) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      // Arguments come as name, content pairs; an odd count throws ArrayIndexOutOfBoundsException
      // on the last name.
      for (int i = 0; i < namesAndContents.length; i += 2) {
        zip.putNextEntry(new ZipEntry(namesAndContents[i]));
        zip.write(namesAndContents[i + 1].getBytes());
      }
    }
    // The bytes are read only after try-with-resources has closed the stream, because closing
    // writes the ZIP's central directory.
    return bytes.toByteArray();
  }

  private static Uri file(String name, byte[] content) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    Files.write(file.toPath(), content);
    return Uri.fromFile(file);
  }

  /** A document provider that refuses every read. */
  public static final class RefusingProvider extends ContentProvider {
    /**
     * Every open throws SecurityException, which the test expects to show as the may-not-read
     * toast.
     */
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) {
      throw new SecurityException("refused");
    }

    /**
     * Returning true lets Robolectric set the provider up; the remaining methods only fill
     * ContentProvider's abstract members.
     */
    @Override public boolean onCreate() {
      return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      return null;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
