/*
 * Shows and edits one round's bids or tricks. onCreate reads the round from the launching intent
 * and finishes at once if it is absent, then binds the layout by hand and throws if a required
 * view is missing. It adds one row per player holding that player's name, color and current value,
 * with plus and minus handlers. Text changes from every row input and from the bombs count drive
 * BiddingViewUpdater, and save clicks drive BiddingFunction; both get the same list of rows.
 * getSystemService exposes a lazily built TextSizePreference under a custom name, and the screen
 * is kept on while the activity is shown.
 */
package com.vanniktech.feature.wizard.currentgame;

import app.wiring.RxUtils;

import app.ui.ActivityTransitions;
import app.ui.ItemBinderFunction;
import app.ui.ShowKeyboardTask;
import app.ui.BaseActivity;

import app.wizard.ActionHandler;
import app.wizard.BiddingViewUpdater;
import app.wizard2.WizardUtils;

import databinding.WizardBiddingBinding;

import actions.BiddingFunction;

import app.billing.premium.DispatchLambda;

import app.theme.CustomTabColors;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.Toolbar;

import core.Components;

import display.SystemBars;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import feature.wizard.currentgame.BombsMenuClickListener;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import feature.wizard.currentgame.TextSizePreference;
import feature.wizard.currentgame.ScoringMode;
import feature.wizard.currentgame.PlayerBiddingView;
import com.vanniktech.wizard.R;

public final class WizardBiddingActivity extends BaseActivity {

  /**
   * Built on the first getValue call, so WizardUtils.appComponent(this) is never called while the
   * activity is being constructed. NONE mode adds no locking, so it must only be read from one
   * thread.
   */
  public final Lazy<TextSizePreference> textSizePreference = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextSizePreference(WizardUtils.appComponent(this).settingsStore));
  /**
   * Assigned only after every required view is found; it stays null if onCreate finishes early or
   * throws.
   */
  public WizardBiddingBinding binding;

  /**
   * Code holding this context can request the text size preference by name. Any other name falls
   * through to the platform lookup.
   */
  @Override public final Object getSystemService(@NonNull final String name) {
    switch (name) {
      case "WizardTextSizePreference":
        return textSizePreference.getValue();
    }

    return super.getSystemService(name);
  }

  @Override public final void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    // Both a missing extra and an extra of another type become null through the instanceof check.
    final Parcelable parcelableExtra = intent.getParcelableExtra("arg-current-wizard-player-bidding-round");
    final CurrentWizardPlayerBiddingRound currentWizardPlayerBiddingRound = parcelableExtra instanceof CurrentWizardPlayerBiddingRound ? (CurrentWizardPlayerBiddingRound) parcelableExtra : null;

    // Returning before inflation means no views, listeners or subscriptions are created for a
    // round that is missing.
    if (currentWizardPlayerBiddingRound == null) {
      finish();
      return;
    }

    final View view = getLayoutInflater().inflate(R.layout.wizard_bidding, null, false);
    // missingId always holds the id of the view being looked up. If a lookup returns null, the
    // nested ifs fall through to the throw below with that id. For example, if bombs is found but
    // bombs_count is missing, the error names wizard_bidding_bombs_count.
    int missingId = R.id.wizard_bidding_bombs;
    final LinearLayout bombsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.wizard_bidding_bombs);

    if (bombsLayout != null) {
      missingId = R.id.wizard_bidding_bombs_count;
      final PrimaryTextView bombsCountView = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.wizard_bidding_bombs_count);

      if (bombsCountView != null) {
        missingId = R.id.wizard_bidding_players;
        final LinearLayout playersLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.wizard_bidding_players);

        if (playersLayout != null) {
          missingId = R.id.wizard_bidding_remaining;
          final PrimaryTextView remainingView = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.wizard_bidding_remaining);

          if (remainingView != null) {
            missingId = R.id.wizard_bidding_save;
            final Button button = (Button) ViewBindings.findChildViewById(view, R.id.wizard_bidding_save);

            if (button != null) {
              missingId = R.id.toolbar;
              final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

              if (toolbar != null) {
                binding = new WizardBiddingBinding((com.vanniktech.ui.LinearLayout) view, bombsLayout, bombsCountView, playersLayout, remainingView, button, toolbar);

                final CustomTabColors colors = Components.theme(this);
                binding.root.setBackgroundColor(colors.getBackgroundTint());

                setContentView(binding.root);
                setSupportActionBar(binding.toolbar);

                // Keeps the display from sleeping while this window is visible.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                SystemBars.configure(this);

                final ActionBar actionBar = getSupportActionBar();

                // getSupportActionBar may return null, so each of the following uses is checked
                // separately.
                if (actionBar != null) {
                  actionBar.setDisplayHomeAsUpEnabled(true);
                  actionBar.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
                }

                final ActionBar actionBar2 = getSupportActionBar();

                if (actionBar2 != null) {
                  actionBar2.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(this));
                }

                ActionBar actionBar3 = getSupportActionBar();
                final ScoringMode scoringMode = currentWizardPlayerBiddingRound.wizardBiddingType;

                if (actionBar3 != null) {
                  final int titleId;

                  // Ordinal 0 selects the bids title and ordinal 1 the tricks title. Any other
                  // ordinal throws instead of leaving the title unset.
                  switch (scoringMode.ordinal()) {
                    case 0:
                      titleId = R.string.wizard_bidding_title_bids;
                      break;
                    case 1:
                      titleId = R.string.wizard_bidding_title_tricks;
                      break;
                    default:
                      throw new NoWhenBranchMatchedException();
                  }

                  actionBar3.setTitle(getString(titleId));
                }

                final ActionBar actionBar4 = getSupportActionBar();

                if (actionBar4 != null) {
                  actionBar4.setSubtitle(getString(R.string.wizard_bidding_round, currentWizardPlayerBiddingRound.round));
                }

                // The bombs row is hidden with GONE, so it takes no space, for every mode except
                // TRICKS. Its listener and count text are still set either way.
                final boolean showBombs = scoringMode == ScoringMode.TRICKS;
                binding.bombs.setVisibility(showBombs ? View.VISIBLE : View.GONE);

                final BombsMenuClickListener bombsMenuClickListener = new BombsMenuClickListener(this, currentWizardPlayerBiddingRound, colors);

                binding.bombs.setOnClickListener(bombsMenuClickListener);
                binding.bombsCount.setText(String.valueOf(currentWizardPlayerBiddingRound.bombs));

                // Each row gets the small margin on its left and right sides and the large margin
                // on its top and bottom.
                final int small = getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding_bottom_small);
                final int large = getResources().getDimensionPixelSize(R.dimen.edge_to_edge_padding);
                int added = 0;

                for (final CurrentWizardPlayerBidding currentWizardPlayerBidding: currentWizardPlayerBiddingRound.players) {
                  // added is already incremented here, so currentIndex is the 0-based position and added
                  // the count so far.
                  final int currentIndex = added++;
                  final PlayerBiddingView biddingView = new PlayerBiddingView(this);
                  // The bombs count view is passed to the increment handler together with the row
                  // and its player.
                  final PrimaryTextView totalText = binding.bombsCount;

                  // The row carries its player as its tag, so code holding only the view can reach
                  // the player's data.
                  biddingView.setTag(currentWizardPlayerBidding);
                  final app.bindings.BiddingPlayerBinding playerBinding = biddingView.getBinding();
                  playerBinding.name.setText(currentWizardPlayerBidding.name);
                  playerBinding.name.setTextColor(currentWizardPlayerBidding.color);
                  // A null bid puts empty text in the input.
                  final Integer bid = currentWizardPlayerBidding.value;
                  final String bidText = bid != null ? bid.toString() : "";
                  biddingView.getEditText().setText(bidText);
                  // Places the cursor after the prefilled text; with a null bid the length is 0.
                  biddingView.getEditText().setSelection(bidText.length());
                  // These click subscriptions go into the row's own composite disposable, not the
                  // activity's disposables.
                  RxUtils.add(biddingView.getCompositeDisposable(),
                      RxUtils.subscribe(RxView.clicks(playerBinding.increment), new ItemBinderFunction(currentWizardPlayerBidding, totalText, biddingView, 2)));
                  RxUtils.add(biddingView.getCompositeDisposable(),
                      RxUtils.subscribe(RxView.clicks(playerBinding.decrement), new ActionHandler(2, biddingView)));

                  final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                  layoutParams.setMargins(small, large, small, large);
                  // Rows start at child index 2, after the layout's first two children, so players
                  // keep list order. For example, the third player (index 2) lands at child 4.
                  // addView throws if fewer than currentIndex + 2 children exist.
                  binding.players.addView(biddingView, currentIndex + 2, layoutParams);

                  if (currentIndex == 0) {
                    final EditText editText = biddingView.getEditText();
                    // Only the first row's input gets the keyboard task. post runs it after the
                    // current work on the UI thread.
                    editText.post(new ShowKeyboardTask(0, editText));
                  }

                  // added equals the size only on the last row, so only the last player's input gets
                  // this subscription. An empty list adds no rows and skips this step.
                  if (added == currentWizardPlayerBiddingRound.players.size()) {
                    // The action id is dropped; every editor action on the last input sends Unit
                    // to DispatchLambda.
                    RxUtils.add(disposables, RxUtils.subscribe(RxTextView.editorActions(biddingView.getEditText()).map(actionId -> Unit.INSTANCE), new DispatchLambda(5, this)));
                  }
                }

                final ViewGroup rowsContainer = binding.players;
                final int childCount = rowsContainer.getChildCount();
                // Copies the container's children in order, so the filter below can pick out the
                // rows.
                final ArrayList children = new ArrayList(childCount);

                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                  children.add(rowsContainer.getChildAt(childIndex));
                }

                final ArrayList biddingViews = new ArrayList();

                for (final Object next : children) {
                  // Children that are not rows are dropped, so biddingViews holds only the player
                  // rows, in screen order.
                  if (next instanceof PlayerBiddingView) {
                    biddingViews.add(next);
                  }
                }

                final ArrayList<Observable<Unit>> bidChanges = new ArrayList<>(biddingViews.size());

                for (final Object item : biddingViews) {
                  final PlayerBiddingView playerBiddingView = (PlayerBiddingView) item;
                  final EditText bidInput = playerBiddingView.getEditText();
                  // Text content is discarded; the updater only learns that some input changed and
                  // must read the rows itself.
                  bidChanges.add(RxTextView.textChanges(bidInput).map(text -> Unit.INSTANCE));
                }

                // Every player's bid changes and changes to the bombs count feed one updater, so
                // editing either one updates the rows.
                final Observable<Unit> bidsChanges = Observable.merge(bidChanges);
                final Observable<Unit> mappedTotalChanges = RxTextView.textChanges(binding.bombsCount).map(text -> Unit.INSTANCE);
                final Observable<Unit> merged = Observable.merge(bidsChanges, mappedTotalChanges);
                // RxTextView.textChanges emits the current text on subscribe, so the updater also
                // runs once per source right away. With 4 players that is 5 calls, one for each
                // input plus one for the bombs count.
                RxUtils.add(disposables, RxUtils.subscribe(merged, new BiddingViewUpdater(currentWizardPlayerBiddingRound, biddingViews, this, 1)));

                // Save clicks receive the same row list and round that the updater uses.
                RxUtils.add(disposables, RxUtils.subscribe(RxView.clicks(binding.save), new BiddingFunction(biddingViews, this, currentWizardPlayerBiddingRound, 1)));
                // Returning here keeps the successful path from reaching the missing-view error.
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup above returned null; getResourceName turns the id into a readable
    // name for the message.
    final String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up button acts as back through the dispatcher, so any registered back
      // callbacks run first.
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
