/*
 * Screen of one player that keeps the shown player in player and the games filter in filterHolder.
 * onCreate wires a list adapter and two streams: loadPlayer collects the player into
 * PlayerInfoCollector, and each filter value switches observePlayerDetail to a new query. That
 * query's results reach the adapter on the main thread. Menu entries depend on whether player has
 * loaded and whether it is deleted, and each entry hands off to a helper in WizardPlayerActions.
 */
package com.vanniktech.feature.wizard.player;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.billing.MultiStepHandler;
import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.ActionPlayer;
import app.ui.BaseActivity;
import app.wizard2.WizardFilter;
import app.wizard2.WizardItems;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardUtils;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import com.vanniktech.feature.wizard.player.databinding.WizardPlayerActivityBinding;
import com.vanniktech.wizard.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * One player: statistics, the number of games and the games played, filtered by the sheet. The
 * player id comes in the extra "arg-player-id". Implements ActionListener for the merge sheet
 * (WizardClickListener): the picked player receives this player's games.
 */
public final class WizardPlayerActivity extends BaseActivity implements ActionListener {
    /**
     * Comes from the extra arg-player-id and is read by every helper in WizardPlayerActions.
     */
    public String playerId;
    /** The shown player; null until the first emission of the player query. */
    public WizardPlayer player;
    /** The filter of the games list; each new value reloads the list. */
    public final BehaviorSubject<WizardFilter> filterHolder = BehaviorSubject.createDefault(WizardFilter.DEFAULT);
    public WizardPlayerActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerId = getIntent().getStringExtra("arg-player-id");
        binding = WizardPlayerActivityBinding.inflate(getLayoutInflater());
        binding.root.setBackgroundColor(WizardUtils.appComponent(this).themedTabColors(this).getBackgroundTint());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AsyncListDifferDelegationAdapter<?> adapter = WizardItems.createAdapter(this, playerId, disposables);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        WizardPlayerActionsKt.loadPlayer(this);
        // The BehaviorSubject replays its current filter, so subscribing starts the first query
        // with WizardFilter.DEFAULT at once. switchMap disposes the previous query whenever
        // onFilterChange pushes a new filter.
        disposables.add(filterHolder
                .switchMap(filter -> WizardPlayerActionsKt.observePlayerDetail(this, filter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> new MultiStepHandler(4, adapter).invoke(detail)));
    }

    public void onFilterChange(WizardFilter filter) {
        // A filter equal to the current one still starts a new query, since nothing drops
        // duplicates.
        filterHolder.onNext(filter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wizard_player, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        WizardPlayer player = this.player;
        // Before the first emission every entry is hidden, and the loaded && checks keep
        // player.deleted from being read on a null player.
        boolean loaded = player != null;
        menu.findItem(R.id.wizard_player_filter).setVisible(loaded);
        // A live player offers edit, merge and delete, while a deleted one offers only restore;
        // filter shows in both cases.
        menu.findItem(R.id.wizard_player_edit).setVisible(loaded && !player.deleted);
        menu.findItem(R.id.wizard_player_merge).setVisible(loaded && !player.deleted);
        menu.findItem(R.id.wizard_player_delete).setVisible(loaded && !player.deleted);
        menu.findItem(R.id.wizard_player_restore).setVisible(loaded && player.deleted);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.wizard_player_filter) {
            WizardPlayerActionsKt.openFilter(this);
            return true;
        } else if (itemId == R.id.wizard_player_edit) {
            WizardPlayerActionsKt.showEditPlayerDialog(this);
            return true;
        } else if (itemId == R.id.wizard_player_merge) {
            // Opens the merge sheet, and the chosen player comes back through onActionSelected.
            new feature.wizard.currentgame.WizardClickListener(this, playerId, 1).onClick(null);
            return true;
        } else if (itemId == R.id.wizard_player_delete) {
            // Deletion starts only from the dialog's positive button.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.wizard_player_delete_confirmation)
                    .setPositiveButton(R.string.wizard_player_delete, (dialog, which) -> WizardPlayerActionsKt.deletePlayer(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        } else if (itemId == R.id.wizard_player_restore) {
            WizardPlayerActionsKt.restorePlayer(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionSelected(ActionItem action) {
        // Every action reaching this listener must be an ActionPlayer, or the cast throws
        // ClassCastException.
        WizardPlayerActionsKt.mergeInto(this, ((ActionPlayer) action).playerId);
    }
}
