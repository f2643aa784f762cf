/*
 * Checks the new-game card on the main screen and the players screen by driving them from a fresh
 * launch: creating players through the name dialog, selecting them, picking a formula and options,
 * and starting a game. Helpers wrap the create dialog and search the view tree for visible
 * TextViews, waiting through Drive.await because lists and dialogs fill in after background work.
 * The players screen opens on top of the main screen, so its archive, delete and restore buttons
 * are checked by their effect on the main screen's chips.
 */
package com.vanniktech.feature.wizard.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import app.wizard2.WizardUtils;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.wizard.Drive;
import com.vanniktech.wizard.R;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.Formula;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The new-game card of the main screen and the players screen, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
  @Test public void createSelectPickFormulaAndStart() {
    Activity main = Drive.launch();
    createPlayer(main, "Ann");
    createPlayer(main, "Bob");
    createPlayer(main, "Cid");
    // Players are selected in the order Cid, Ann, Bob, and the game title keeps that order rather
    // than the order of creation.
    Drive.tap(main, "Cid");
    Drive.tap(main, "Ann");
    Drive.tap(main, "Bob");
    ((View) Drive.text(main, "Formula").getParent()).performClick(); // the whole row is the button
    // Lets the formula dialog show before it is searched.
    Drive.idle();
    ((View) dialogText(ShadowDialog.getLatestDialog(), "Alternative").getParent()).performClick();
    Drive.idle();
    Drive.tap(main, "Play the rounds back down");
    Drive.tap(main, "Start game");

    Activity game = Drive.next(main);
    assertTrue(game instanceof WizardCurrentGameActivity);
    assertEquals("Cid, Ann & Bob", String.valueOf(((WizardCurrentGameActivity) game).getSupportActionBar().getTitle()));
    // The stored running game is read from the app's settings store, so the options are checked
    // where they were saved and not only on screen.
    CurrentWizardGame stored = WizardUtils.appComponent(game).settingsStore.getCurrentGame();
    assertEquals(Formula.ALTERNATIVE, stored.formula);
    assertTrue(stored.playRoundsBackDown);
    assertEquals(39, stored.maxRounds); // 60 / 3 = 20 rounds up, 19 back down
  }

  @Test public void playersScreenAddsArchivesAndDeletes() {
    Activity main = Drive.launch();
    createPlayer(main, "Ann");
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.players, 0);
    // The players screen is started from the main screen's toolbar menu; main stays behind it and
    // keeps updating.
    Activity players = Drive.next(main);
    assertTrue(players instanceof WizardPlayersActivity);
    players.findViewById(R.id.wizard_players_add).performClick();
    Drive.idle();
    confirmName(ShadowDialog.getLatestDialog(), "Bob");
    // The new player appears as a chip on the main screen, which is still alive under the players
    // screen.
    Drive.text(main, "Bob");

    // rowButton waits until the row's button is visible, because after each change the row swaps
    // which buttons it shows.
    rowButton(players, "Bob", R.id.wizard_player_item_archive).performClick();
    // The archived player's chip leaves the main screen, while Ann's stays.
    awaitGone(main, "Bob");
    Drive.text(main, "Ann");
    rowButton(players, "Bob", R.id.wizard_player_item_unarchive).performClick();
    Drive.text(main, "Bob");

    // Deleting needs the positive button of the confirmation dialog.
    rowButton(players, "Ann", R.id.dialog_delete).performClick();
    Drive.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    awaitGone(main, "Ann");
    // A deleted player stays in the list with a restore button, and that button puts the chip
    // back.
    rowButton(players, "Ann", R.id.wizard_player_item_restore).performClick();
    Drive.text(main, "Ann");
  }

  @Test public void emptyNameIsRefused() {
    Activity main = Drive.launch();
    Drive.tap(main, "Create");
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView button = dialog.findViewById(R.id.dialog_button);
    // The create button starts disabled while the field is empty.
    assertFalse(button.isEnabled());
    ((TextView) dialog.findViewById(R.id.edit_text)).setText("   ");
    // performClick runs the click listener even on a disabled view, so this checks that the dialog
    // itself refuses a name made only of spaces.
    button.performClick();
    Drive.idle();
    assertTrue(dialog.isShowing());
    // The dialog stays open and no player row is written to the database.
    assertTrue(WizardUtils.appComponent(main).repository.getDatabase().getPlayerQueries().selectAll().executeAsList().isEmpty());
  }

  @Test public void createDialogShowsItsFieldHintAndButtonOnItsBackground() {
    Activity main = Drive.launch();
    Drive.tap(main, "Create");
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView field = dialog.findViewById(R.id.edit_text);
    // The background is the ColorDrawable of the field's parent; the cast fails if that background
    // is not a plain color.
    int background = ((ColorDrawable) ((View) field.getParent()).getBackground()).getColor();
    assertTrue(ColorUtils.calculateContrast(field.getCurrentTextColor(), background) >= 4.5);
    // The hint may be fainter than the text: it needs a ratio of 3, while the text and the button
    // need 4.5.
    assertTrue(ColorUtils.calculateContrast(field.getCurrentHintTextColor(), background) >= 3);
    TextView button = dialog.findViewById(R.id.dialog_button);
    assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), background) >= 4.5);
  }

  @Test public void startNeedsTwoPlayers() {
    Activity main = Drive.launch();
    createPlayer(main, "Ann");
    createPlayer(main, "Bob");
    TextView start = main.findViewById(R.id.wizard_players_start);
    assertFalse(start.isEnabled());
    Drive.tap(main, "Ann");
    assertFalse(start.isEnabled());
    // With one player picked, the button explains the allowed range instead of starting.
    assertEquals("Pick 2 to 15 players", String.valueOf(start.getText()));
    Drive.tap(main, "Bob");
    assertTrue(start.isEnabled());
    assertEquals("Start game", String.valueOf(start.getText()));
  }

  /** Taps the create chip, types the name and confirms; waits for the new chip. */
  private static void createPlayer(Activity main, String name) {
    Drive.tap(main, "Create");
    confirmName(ShadowDialog.getLatestDialog(), name);
    // Waits for the chip to appear, so the next creation starts only after this one is shown.
    Drive.text(main, name);
  }

  /**
   * Serves both the main screen's create dialog and the players screen's add dialog, which use the
   * same edit_text and dialog_button ids.
   */
  private static void confirmName(Dialog dialog, String name) {
    ((TextView) dialog.findViewById(R.id.edit_text)).setText(name);
    dialog.findViewById(R.id.dialog_button).performClick();
    Drive.idle();
  }

  /** The visible button of the players-screen row that shows the name, waiting for it. */
  private static View rowButton(Activity players, String name, int button) {
    // Carries the found button out of the lambda, which can only read effectively final locals.
    View[] found = new View[1];
    Drive.await(() -> {
      TextView text = findText(players.getWindow().getDecorView(), t -> name.contentEquals(t.getText()));
      // The button is looked up under the name's direct parent, so it must belong to the same row
      // view.
      found[0] = text == null ? null : ((View) text.getParent()).findViewById(button);
      // Only a visible button counts, so a row that still holds the button hidden keeps the wait
      // going.
      return found[0] != null && found[0].getVisibility() == View.VISIBLE;
    });
    return found[0];
  }

  private static void awaitGone(Activity activity, String name) {
    // Ends when no visible TextView shows exactly the name; a longer text that merely contains the
    // name does not hold it up.
    Drive.await(() -> findText(activity.getWindow().getDecorView(), t -> name.contentEquals(t.getText())) == null);
  }

  private static TextView dialogText(Dialog dialog, String prefix) {
    TextView[] found = new TextView[1];
    // Matches by prefix, so an option whose text starts with the given words and goes on still
    // matches.
    Drive.await(() -> (found[0] = findText(dialog.getWindow().getDecorView(), t -> t.getText().toString().startsWith(prefix))) != null);
    return found[0];
  }

  private static TextView findText(View view, Predicate<TextView> test) {
    // A view that is not VISIBLE is skipped with all its children, so hidden dialogs or rows are
    // never returned.
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && test.test((TextView) view)) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), test);
        if (found != null) return found;
      }
    }
    return null;
  }
}
