/*
 * Screen of one stored game, driven by loadGame, which feeds the repository's game flow to
 * GameStateObserver. The menu reads currentDetail each time it is prepared, so its entries stay
 * hidden until a game has arrived. The delete item passes through a confirmation dialog into
 * dispatch, which maps ActivityAction kinds to actions. The score grid's views get their text size
 * through getSystemService.
 */
package com.vanniktech.feature.wizard.game;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import actions.ActivityAction;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.wizard2.WizardGameDetail;
import app.wizard2.WizardUtils;
import app.wizard3.FinishActivityAction;
import app.wizard3.LaunchGameAction;
import app.wizard3.StartGameClickListener;

import com.vanniktech.feature.wizard.game.databinding.WizardGameActivityBinding;
import com.vanniktech.wizard.R;

import java.util.ArrayList;
import java.util.List;

import feature.wizard.currentgame.TextSizePreference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A finished game: the players, the formula, start date and duration and the read-only score grid.
 * The game id comes in the extra "arg-game-id". The menu deletes the game (after a confirmation)
 * or starts a new game with the same players.
 */
public final class WizardGameActivity extends BaseActivity {
    /**
     * These are the kinds dispatch understands; any other kind makes it throw.
     */
    public static final int ACTION_DELETE = 0;
    public static final int ACTION_CLOSE = 1;

    /**
     * Comes from the extra arg-game-id; loadGame dereferences it with !!, so starting without the
     * extra fails once loading begins.
     */
    public String gameId;
    public WizardGameActivityBinding binding;
    /** The last loaded game; null until the first emission. */
    public WizardGameDetail currentDetail;
    /** The text size of the score grid, looked up by its views through getSystemService. */
    public final Lazy<TextSizePreference> textSizePreference = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextSizePreference(WizardUtils.appComponent(this).settingsStore));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getStringExtra("arg-game-id");
        binding = WizardGameActivityBinding.inflate(getLayoutInflater());
        binding.root.setBackgroundColor(WizardUtils.appComponent(this).themedTabColors(this).getBackgroundTint());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
            actionBar.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(this));
        }
        // The settings view starts gone, whatever the layout says.
        binding.settings.setVisibility(android.view.View.GONE);
        // Runs last because the loader reads gameId, which is assigned above.
        WizardGameLoaderKt.loadGame(this);
    }

    @Override
    public Object getSystemService(String name) {
        // Views reach the preference through their context under this name; any other name goes to
        // the normal system services.
        if ("WizardTextSizePreference".equals(name)) {
            return textSizePreference.getValue();
        }
        return super.getSystemService(name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wizard_game, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        WizardGameDetail detail = currentDetail;
        // Both items stay hidden while currentDetail is null, and they are updated only when the
        // menu is prepared again.
        menu.findItem(R.id.wizard_game_delete).setVisible(detail != null);
        // Play again needs at least one player that still exists.
        menu.findItem(R.id.wizard_game_play_again).setVisible(detail != null && !detail.playerNames().isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            new FinishActivityAction(this).invoke();
            return true;
        } else if (itemId == R.id.wizard_game_delete) {
            // The dialog's positive button dispatches ACTION_DELETE; cancel only closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.wizard_game_delete_confirmation)
                    .setPositiveButton(R.string.wizard_game_delete, (dialog, which) -> dispatch(new ActivityAction(ACTION_DELETE)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        } else if (itemId == R.id.wizard_game_play_again) {
            WizardGameDetail detail = currentDetail;
            // A tap before the first emission does nothing.
            if (detail != null) {
                new StartGameClickListener(this, detail).onClick(null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The game's settings shown behind the settings view: only set ones are listed. */
    public List<String> gameSettings(WizardGameDetail detail) {
        List<String> settings = new ArrayList<>();
        // Example: a game with playRoundsBackDown true yields one entry; otherwise the list is
        // empty.
        if (detail.playRoundsBackDown) {
            settings.add(getString(R.string.wizard_game_setting_play_rounds_back_down));
        }
        return settings;
    }

    public void showSettings(WizardGameDetail detail) {
        // With no settings the dialog still opens, showing only its title and OK.
        List<String> settings = gameSettings(detail);
        new AlertDialog.Builder(this)
                .setTitle(R.string.wizard_game_settings)
                .setItems(settings.toArray(new CharSequence[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Runs an action of this screen, such as starting a new game. */
    public void runAction(Function0<?> action) {
        action.invoke();
    }

    public void dispatch(ActivityAction action) {
        switch (action.kind) {
            case ACTION_DELETE:
                new LaunchGameAction(this).invoke();
                break;
            case ACTION_CLOSE:
                new FinishActivityAction(this).invoke();
                break;
            default:
                throw new IllegalArgumentException("Unknown action " + action.kind);
        }
    }
}
