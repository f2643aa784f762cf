/*
 * Drives the screen for a running Wizard card game: it loads the stored current game, shows it in
 * the game view, and lets the user enter or change bids and tricks per round through a separate
 * bidding screen. Each bidding result comes back in onActivityResult, is folded into a new copy of
 * the game and passed to bindGame. bindGame redraws the titles, the game view and the floating
 * button, then writes the game back to the settings store. The settings store is the shared state:
 * onActionSelected, showRoundActions and onActivityResult each read the game from it instead of
 * keeping their own copy. Results from round three on feed an event stream that may reach the
 * interstitial handler after debounce and throttling, and both back and home lead to an exit
 * dialog.
 */
package com.vanniktech.feature.wizard.currentgame;

import ads.controller.AdController;

import app.billing.PurchaseActionHandler;
import app.billing.premium.ScreenStateSupplier;
import app.core.TextFormatter;
import app.text.TextSize;
import app.ui.ActionBottomSheetKt;
import app.ui.ActionHandler;
import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.ActionTextSize;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.CustomAction;
import app.ui.MixedFunction;
import app.ui.SheetLayout;
import app.ui.TransitionType;
import app.ui.ViewBinderFunction;
import app.wiring.RxUtils;
import app.wizard.ColorSelector;
import app.wizard.DelayedRunnable;
import app.wizard.ErrorHandler;
import app.wizard.MultiActionHandler;
import app.wizard.SupplierAdapter;
import app.wizard2.AppContainer;
import app.wizard2.WizardActionLambda;
import app.wizard2.WizardUtils;

import databinding.WizardCurrentGameBinding;

import display.SystemBars;

import menus.MenuTinting;

import feature.wizard.currentgame.ClearCallbacksRunnable;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import feature.wizard.currentgame.TextSizePreference;
import feature.wizard.currentgame.ScoringMode;
import feature.wizard.currentgame.ViewProvider;
import feature.wizard.currentgame.WizardClickListener;
import wizard.RestartConfirmation;

import com.jakewharton.rxbinding4.view.RxView;
import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.game.WizardGameView;
import com.vanniktech.ui.ConstraintLayout;
import com.vanniktech.ui.ExtendedFab;
import com.vanniktech.ui.OutlineButton;
import com.vanniktech.ui.ScrollView;
import com.vanniktech.ui.Toolbar;
import com.vanniktech.wizard.R;

import core.Components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the game screen and also receives the picks made in the per-round action sheet, since
 * showRoundActions passes this activity as the ActionListener.
 */
public final class WizardCurrentGameActivity extends BaseActivity implements ActionListener {
  /**
   * Stored for a player whose bid or trick count came back as null, so every player id still gets
   * an entry in the map passed to computePlayerGames.
   */
  public static final int MISSING_VALUE = 0;

  /**
   * Assigned in onCreate only after all six required views are found; methods that use it, such as
   * bindGame, must not run before then.
   */
  public WizardCurrentGameBinding binding;
  /**
   * These lazies use LazyThreadSafetyMode.NONE, which does no locking, so they are meant to be
   * first read from one thread; each value is created on the first getValue and reused afterwards.
   */
  public final Lazy<Billing> billingLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewProvider(this, 0));
  public final Lazy<AdController> adsLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new SupplierAdapter(2, this));
  public final Lazy<TextSizePreference> textSizeLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenStateSupplier(1, this));
  /**
   * Emits once per accepted round result from round three on; onCreate subscribes to it through
   * debounce and throttleFirst before anything reaches the final handler.
   */
  public final PublishSubject<Unit> eventSubject = PublishSubject.create();
  /**
   * Bound to the main looper so the delayed task posted by bindGame runs on the UI thread;
   * showRestartDialog clears everything queued here.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Opens the bidding screen for one round and expects the edited round back through
   * onActivityResult.
   */
  public final void startBiddingRound(final CurrentWizardPlayerBiddingRound round) {
    final TransitionType transitionType = TransitionType.MODALLY;
    final Intent intent = new Intent(this, WizardBiddingActivity.class).putExtra("arg-ui-animation-type", 1);
    // onActivityResult reads the returned round under this same extra key, so both sides must keep
    // it identical.
    final Intent biddingIntent = intent.putExtra("arg-current-wizard-player-bidding-round", round);
    // This request code must equal REQUEST_CODE in onActivityResult, otherwise the returned round
    // is ignored.
    startActivityForResult(biddingIntent, 12343, null);
    ActivityTransitions.applyTransition(this, transitionType);
  }

  /**
   * Asks before leaving the game; both system back, through the callback registered in onCreate,
   * and the toolbar home button call it. Cancel only returns Unit, so dismissing leaves the screen
   * as it is.
   */
  public final void showExitDialog() {
    String title = getString(R.string.fragment_new_game_leave);
    String message = getString(R.string.fragment_new_game_leave_message);
    String confirm = getString(R.string.fragment_wizard_confirm);
    String cancel = getString(R.string.cancel);
    ActivityTransitions.showDialog(this, title, message, confirm, cancel, new WizardActionLambda(1, this), () -> Unit.INSTANCE);
  }

  /**
   * Redraws the screen for a game and persists it; onCreate calls it once and onActivityResult
   * calls it again after every accepted bidding result.
   */
  public final void bindGame(final CurrentWizardGame game) {
    final ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      // The title is the player names in game order joined by TextFormatter; an empty string
      // replaces a null join result.
      final List<String> names = new ArrayList<>();

      for (final CurrentWizardPlayer player : game.players) {
        names.add(player.name);
      }

      String joinedNames = TextFormatter.from(this).joinList(names);
      if (joinedNames == null) {
        joinedNames = "";
      }

      supportActionBar.setTitle(joinedNames);
    }

    // The subtitle combines the formula label with the title of the game's formula.
    final ActionBar supportActionBar2 = getSupportActionBar();
    if (supportActionBar2 != null) {
      supportActionBar2.setSubtitle(TextFormatter.from(this).combine(getString(R.string.fragment_new_game_setup_formula), WizardUtils.formulaTitle(this, game.formula)));
    }

    binding.wizardGame.bindState(game, this);

    // The round the floating button opens. It is the current round unless currentRound has passed
    // maxRounds on a game that has not ended; then it falls back to the last round, e.g. maxRounds
    // 10 and currentRound 11 give round 10.
    final CurrentWizardPlayerBiddingRound round;

    if (game.ended != null || game.currentRound <= game.maxRounds) {
      final List<List<CurrentWizardGamePlayerModel>> playerGames = game.playerGames;
      // Rounds are one-based while playerGames is zero-based, hence the minus one; getOrNull gives
      // null for a round with no entries yet, which keeps BIDS.
      final List<CurrentWizardGamePlayerModel> selectedRoundPlayers = CollectionsKt.getOrNull(playerGames, game.currentRound - 1);
      ScoringMode type = ScoringMode.BIDS;

      if (selectedRoundPlayers != null) {
        final CurrentWizardGamePlayerModel lastPlayer = CollectionsKt.lastOrNull(selectedRoundPlayers);
        if (lastPlayer != null) {
          // If the last player of the round already has bids, the round now needs tricks;
          // otherwise bids are still to be entered.
          type = lastPlayer.bids != null ? ScoringMode.TRICKS : ScoringMode.BIDS;
        }
      }

      round = game.buildRound(game.currentRound, type);
    } else {
      final List<List<CurrentWizardGamePlayerModel>> playerGames = game.playerGames;
      final List<CurrentWizardGamePlayerModel> selectedRoundPlayers = CollectionsKt.getOrNull(playerGames, game.maxRounds - 1);
      ScoringMode type = ScoringMode.BIDS;

      if (selectedRoundPlayers != null) {
        final CurrentWizardGamePlayerModel lastPlayer = CollectionsKt.lastOrNull(selectedRoundPlayers);
        if (lastPlayer != null) {
          type = lastPlayer.bids != null ? ScoringMode.TRICKS : ScoringMode.BIDS;
        }
      }

      round = game.buildRound(game.maxRounds, type);
    }

    // The button label follows the kind of round built above, so it reads bids or tricks to match
    // what a click opens.
    final int resId = switch (round.wizardBiddingType) {
      case BIDS -> R.string.fragment_wizard_bidding_bids;
      case TRICKS -> R.string.fragment_wizard_bidding_tricks;
      default -> throw new NoWhenBranchMatchedException();
    };
    binding.fab.setText(resId);
    // The listener captures this round object, so each bindGame call replaces it with one built
    // from the newer game.
    binding.fab.setOnClickListener(new WizardClickListener(this, round, 0));

    if (game.ended == null && game.currentRound > game.maxRounds) {
      // All rounds are played: run the delayed task after two seconds
      handler.postDelayed(new DelayedRunnable(1, this), 2000L);
    }

    final AppContainer appComponent = WizardUtils.appComponent(this);
    // Saving here keeps the store equal to the last game drawn, which onActionSelected,
    // showRoundActions and onActivityResult read back.
    appComponent.settingsStore.setCurrentGame(game);
  }

  @Override
  public final void onActionSelected(final ActionItem action) {
    if (action instanceof ActionChangeBids) {
      final CurrentWizardGame game = WizardUtils.appComponent(this).settingsStore.getCurrentGame();
      if (game != null) {
        startBiddingRound(game.buildRound(((ActionChangeBids) action).round, ScoringMode.BIDS));
      }
    } else if (action instanceof ActionChangeTricks) {
      final CurrentWizardGame game = WizardUtils.appComponent(this).settingsStore.getCurrentGame();
      if (game != null) {
        startBiddingRound(game.buildRound(((ActionChangeTricks) action).round, ScoringMode.TRICKS));
      }
    } else {
      throw new IllegalStateException("Should never happen");
    }
  }

  @Override
  public final Object getSystemService(final String name) {
    if ("WizardTextSizePreference".equals(name)) {
      return textSizeLazy.getValue();
    } else {
      return super.getSystemService(name);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    final int REQUEST_CODE = 12343;
    final CurrentWizardPlayerBiddingRound round;
    if (data != null) {
      final Parcelable parcelableExtra = data.getParcelableExtra("arg-current-wizard-player-bidding-round");
      round = parcelableExtra instanceof CurrentWizardPlayerBiddingRound ? (CurrentWizardPlayerBiddingRound) parcelableExtra : null;
    } else {
      round = null;
    }

    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && round != null) {
      final CurrentWizardGame game = WizardUtils.appComponent(this).settingsStore.getCurrentGame();
      final int selectedRoundIndex = round.round;
      if (game != null) {
        final CurrentWizardGame updatedGame;
        switch (round.wizardBiddingType) {
          case BIDS -> {
            final List<CurrentWizardPlayerBidding> values = round.players;
            // Sized from the player count so the map needs no resizing, and never below 16; the
            // LinkedHashMap keeps players in the order the bidding screen returned them.
            int bidsDestinationCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
            if (bidsDestinationCapacity < 16) {
              bidsDestinationCapacity = 16;
            }
            final LinkedHashMap<String, Integer> bids = new LinkedHashMap<>(bidsDestinationCapacity);

            for (final CurrentWizardPlayerBidding bidding : values) {
              final String key = bidding.id;
              final Integer valueInt = bidding.value;
              // Players A with 2 and B with null give {A=2, B=0}.
              final int value = valueInt != null ? valueInt : MISSING_VALUE;
              bids.put(key, value);
            }
            // Only bids go to computePlayerGames, with null tricks; the selected round is passed
            // as the second argument of copy, where the tricks branch passes the next current
            // round instead.
            updatedGame = CurrentWizardGame.copy(game, selectedRoundIndex, game.computePlayerGames(selectedRoundIndex, bids, null), null, 1727);
          }
          case TRICKS -> {
            final List<CurrentWizardPlayerBidding> values = round.players;
            int tricksDestinationCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
            if (tricksDestinationCapacity < 16) {
              tricksDestinationCapacity = 16;
            }
            final LinkedHashMap<String, Integer> tricks = new LinkedHashMap<>(tricksDestinationCapacity);

            for (final CurrentWizardPlayerBidding trickBidding : values) {
              final String key = trickBidding.id;
              final Integer valueInt = trickBidding.value;
              final int value = valueInt != null ? valueInt : MISSING_VALUE;
              tricks.put(key, value);
            }

            final var updatedPlayers = game.computePlayerGames(selectedRoundIndex, null, tricks);
            // Entering tricks for the current round moves play on by one, while editing an earlier
            // round keeps it; with currentRound 5, tricks for round 5 give 6 and tricks for round
            // 3 keep 5.
            final int updatedCurrentRound = selectedRoundIndex == game.currentRound ? game.currentRound + 1 : game.currentRound;

            // Record the bombs of this round on top of the ones already stored
            final Map<Integer, Integer> bombs = game.roundBombs;
            final Map<Integer, Integer> updatedBombs;
            if (bombs.isEmpty()) {
              // singletonMap is immutable, so any later round goes through the copy branch instead
              // of writing into it.
              updatedBombs = Collections.singletonMap(selectedRoundIndex, round.bombs);
            } else {
              final Map<Integer, Integer> bombsCopy = new LinkedHashMap<>(bombs);
              // put replaces an earlier bomb count for the same round, so re-entering tricks for a
              // round overwrites the count instead of adding to it.
              bombsCopy.put(selectedRoundIndex, round.bombs);
              updatedBombs = bombsCopy;
            }
            updatedGame = CurrentWizardGame.copy(game, updatedCurrentRound, updatedPlayers, updatedBombs, 191);
          }
          default -> throw new NoWhenBranchMatchedException();
        }

        // bindGame redraws the screen and also saves the updated game to the settings store.
        bindGame(updatedGame);
      }

      WizardUtils.appComponent(this);
      // Fires for every accepted result of round three or later, bids and tricks alike, and also
      // when no game was stored.
      if (selectedRoundIndex > 2) {
        eventSubject.onNext(Unit.INSTANCE);
      }
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final CurrentWizardGame game = WizardUtils.appComponent(this).settingsStore.getCurrentGame();
    final View view = getLayoutInflater().inflate(R.layout.activity_wizard_current_game, null, false);

    // Bind the views of the layout; a missing one ends in the exception below
    int missingId = R.id.ad_banner;
    final BannerView banner = (BannerView) ViewBindings.findChildViewById(view, R.id.ad_banner);
    if (banner != null) {
      // missingId always names the view about to be looked up, so the exception at the end reports
      // the first one absent.
      missingId = R.id.fab;
      final ExtendedFab fab = (ExtendedFab) ViewBindings.findChildViewById(view, R.id.fab);
      if (fab != null) {
        missingId = R.id.primary_button;
        final OutlineButton button = (OutlineButton) ViewBindings.findChildViewById(view, R.id.primary_button);
        if (button != null) {
          missingId = R.id.scroll_view;
          // The scroll view is checked for presence but not kept in the binding.
          if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
              missingId = R.id.wizard_game;
              final WizardGameView wizardGame = (WizardGameView) ViewBindings.findChildViewById(view, R.id.wizard_game);
              if (wizardGame != null) {
                binding = new WizardCurrentGameBinding((ConstraintLayout) view, banner, fab, button, toolbar, wizardGame);

                if (game == null) {
                  finish();
                  return;
                }

                // Disposable.fromRunnable runs the ClearCallbacksRunnable when disposables is
                // disposed.
                RxUtils.add(disposables, Disposable.fromRunnable(new ClearCallbacksRunnable(this)));

                final var colors = Components.theme(this);
                binding.root.setBackgroundColor(colors.getBackgroundTint());
                // setContentView and setSupportActionBar must come before bindGame, because
                // bindGame writes the title and subtitle only when getSupportActionBar is
                // non-null.
                setContentView(binding.root);
                setSupportActionBar(binding.toolbar);
                final var actionBar = getSupportActionBar();
                if (actionBar != null) {
                  actionBar.setDisplayHomeAsUpEnabled(true);
                  actionBar.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
                }

                final var actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                  actionBar2.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(this));
                }

                SystemBars.configure(this);

                // Keeps the display on while this window is visible, so the screen does not sleep
                // during play.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                bindGame(game);

                // Add ads
                RxUtils.add(disposables, adsLazy.getValue().attachAds(this, binding.banner, getBilling(), WizardUtils.appComponent(this).bannerAdUnitId, WizardUtils.appComponent(this).interstitialAdUnitId));

                // Observe the billing state on the main thread
                RxUtils.add(disposables, RxUtils.subscribe(getBilling().observeInAppSupported().observeOn(AndroidSchedulers.mainThread()), new PurchaseActionHandler(6, this)));

                // Each click on the primary button is passed to ViewBinderFunction kind 5.
                RxUtils.add(disposables, RxUtils.subscribe(RxView.clicks(binding.button), new ViewBinderFunction(5, this)));

                // Events of finished rounds: debounced by 5 seconds, then limited to one per 1 minute 45 seconds
                WizardUtils.appComponent(this);
                final long debounceMillis = TimeUnit.SECONDS.toMillis(5);
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                final Scheduler scheduler = Schedulers.computation();
                // debounce emits only after 5 seconds without a new event, so rounds entered in
                // quick succession count once; it runs on the computation scheduler, so the stages
                // after it are off the main thread.
                final var debounced = eventSubject.debounce(debounceMillis, unit, scheduler);
                WizardUtils.appComponent(this);
                final long minuteMillis = TimeUnit.MINUTES.toMillis(1);
                // throttleFirst lets the first debounced event through and drops the rest for the
                // next 105,000 ms; events at 0 s and 60 s yield one, and one at 110 s passes
                // again.
                final var throttled = debounced.throttleFirst(TimeUnit.SECONDS.toMillis(45) + minuteMillis, unit);
                // Each event asks whether ads were removed (ColorSelector kind 1); only without the
                // purchase (MixedFunction kind 2 negates it) is the interstitial shown (ErrorHandler
                // kind 2).
                final ColorSelector purchaseCheck = new ColorSelector(1, this);
                final MixedFunction notPurchased = new MixedFunction(2);
                final var mapped = throttled.flatMapSingle(event -> (io.reactivex.rxjava3.core.Single<Boolean>) purchaseCheck.invoke(event));
                final var filtered = mapped.filter(purchased -> (Boolean) notPurchased.invoke(purchased));
                // observeOn moves the last step back to the main thread, since the stages above
                // run on the computation scheduler.
                RxUtils.add(disposables, RxUtils.subscribe(filtered.observeOn(AndroidSchedulers.mainThread()), new ErrorHandler(2, this)));

                // Intercept back and show "Are you sure you want to exit" dialog
                final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                // Created enabled, so every system back press goes to the exit dialog instead of
                // finishing the activity.
                dispatcher.addCallback(new OnBackPressedCallback(true) {
                  @Override
                  public final void handleOnBackPressed() {
                    showExitDialog();
                  }
                });
                return;
              }
            }
          }
        }
      }
    }

    final String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.wizard_current_game_activity, menu);
    MenuTinting.tint(menu, this);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();

    if (itemId == R.id.wizard_game_menu_restart) {
      showRestartDialog();
      return true;
    } else if (itemId == R.id.wizard_game_menu_text_size) {
      // Builds the text size choices: the stored size first, then seven fixed sizes, with
      // duplicates removed and the rest sorted ascending.
      final AppContainer appComponent = WizardUtils.appComponent(this);
      final TextSize currentSize = appComponent.settingsStore.getTextSize();
      final List<TextSize> components = CollectionsKt.listOf(currentSize);
      final List<Float> sizes = CollectionsKt.listOf(new Float[] { 16.0F, 20.0F, 25.0F, 30.0F, 35.0F, 45.0F, 50.0F });
      final var sizeOptions = new ArrayList<TextSize>(CollectionsKt.collectionSizeOrDefault(sizes, 10));
      for (final Float size : sizes) {
        sizeOptions.add(new TextSize(size.floatValue(), false));
      }

      final List<TextSize> options = CollectionsKt.plus(components, (Iterable<TextSize>) sizeOptions);
      final var seenSizes = new HashSet<Float>();
      final var distinctSizes = new ArrayList<TextSize>();

      // HashSet.add returns false for a size seen before, so the first entry wins and the stored
      // size keeps its selected flag over an equal fixed size. With a stored 20 the list is 16,
      // 20, 25, 30, 35, 45, 50; with a stored 18 there are eight options, 18 falling between 16
      // and 20.
      for (final TextSize option : options) {
        if (seenSizes.add(option.size)) {
          distinctSizes.add(option);
        }
      }

      final Iterable<TextSize> sortedSizes = CollectionsKt.sortedWith(distinctSizes, (first, second) -> Float.compare(first.size, second.size));
      final var changeSizeAction = new MultiActionHandler(3, this);
      final String title = getString(R.string.change_text_size);

      final var actionItems = new ArrayList<ActionItem>(CollectionsKt.collectionSizeOrDefault(sortedSizes, 10));
      for (final TextSize sizeOption : sortedSizes) {
        final float size = sizeOption.size;
        // Whole sizes show without decimals (16, not 16.0); the title is parsed back as the size.
        actionItems.add(new ActionTextSize(size, size == (int) size ? String.valueOf((int) size) : String.valueOf(size), sizeOption.selected));
      }

      // CustomAction is added after the sorted sizes, so it is always the last entry; picks go
      // through ActionHandler wrapping MultiActionHandler kind 3.
      ActionBottomSheetKt.show(this, title, CollectionsKt.plus(actionItems, (ActionItem) CustomAction.INSTANCE), new ActionHandler(changeSizeAction, this), SheetLayout.STAGGERED);
      return true;
    } else if (itemId == android.R.id.home) {
      showExitDialog();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Returns the activity's Billing, created on the first call and reused afterwards.
   */
  public final Billing getBilling() {
    return billingLazy.getValue();
  }

  public final void showRestartDialog() {
    // A null token removes every pending callback and message on this handler, including the
    // two-second task posted by bindGame, before the restart question is shown.
    handler.removeCallbacksAndMessages(null);
    String title = getString(R.string.fragment_new_game_restart);
    String message = getString(R.string.fragment_new_game_restart_message);
    String confirm = getString(R.string.fragment_wizard_confirm);
    String cancel = getString(R.string.cancel);
    ActivityTransitions.showDialog(this, title, message, confirm, cancel, new RestartConfirmation(this), () -> Unit.INSTANCE);
  }

  /**
   * Offers the edit actions for one round in a vertical sheet; the chosen action comes back to
   * onActionSelected.
   */
  public final void showRoundActions(final int selectedRound) {
    final CurrentWizardGame game = WizardUtils.appComponent(this).settingsStore.getCurrentGame();
    Iterable<ScoringMode> allowedTypes = null;

    if (game != null) {
      final ScoringMode bids = ScoringMode.BIDS;
      final ScoringMode tricks = ScoringMode.TRICKS;
      final List<CurrentWizardGamePlayerModel> roundPlayers = CollectionsKt.getOrNull(game.playerGames, selectedRound - 1);
      final CurrentWizardGamePlayerModel firstPlayer;
      final ScoringMode enteredType;
      // The first player's bids decide whether the round already has bids; a round with no list or
      // no players leaves enteredType null.
      if (roundPlayers != null && (firstPlayer = CollectionsKt.firstOrNull(roundPlayers)) != null) {
        enteredType = firstPlayer.bids != null ? tricks : bids;
      } else {
        enteredType = null;
      }

      // Tricks can only be changed once bids are in or for rounds before the current one
      final List<ScoringMode> types = ArraysKt.filterNotNull(new ScoringMode[] { bids, enteredType != tricks && selectedRound >= game.currentRound ? null : tricks });
      // With currentRound 4, round 4 without bids offers only Bids, while round 4 with bids, or
      // round 2, offers Bids and Tricks. BIDS is always in the list, so it is never empty and the
      // sheet opens whenever a game is stored.
      if (!types.isEmpty()) {
        allowedTypes = types;
      }
    }

    if (allowedTypes != null) {
      // The title joins the actions label with the game's label for the round.
      final String title = TextFormatter.from(this).combine(getString(R.string.fragment_wizard_bidding_actions), game.roundLabel(selectedRound));
      final ArrayList<ActionItem> actions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowedTypes, 10));
      for (final ScoringMode type : allowedTypes) {
        actions.add(switch (type) {
          case BIDS -> new ActionChangeBids(selectedRound);
          case TRICKS -> new ActionChangeTricks(selectedRound);
          default -> throw new NoWhenBranchMatchedException();
        });
      }
      // Passing this activity as the listener routes the chosen ActionChangeBids or
      // ActionChangeTricks to onActionSelected.
      ActionBottomSheetKt.showVertical(this, title, actions, this);
    }
  }

  /**
   * Sheet action that reopens the bidding screen for its round in bid mode; the round number is
   * its only state, used for equality, hashing and parceling.
   */
  public static final class ActionChangeBids implements ActionItem {
    public static final Parcelable.Creator<ActionChangeBids> CREATOR = new ChangeBidsActionCreator();
    public final int round;

    public ActionChangeBids(final int round) {
      this.round = round;
    }

    @Override
    public int getIconResId() {
      // No icon is given for this action, so the resource id is 0.
      return 0;
    }

    @Override
    public String getLabel(final Context context) {
      final String label = context.getString(R.string.fragment_wizard_bidding_bids);
      return label;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ActionChangeBids) {
          ActionChangeBids action = (ActionChangeBids) other;
          if (round == action.round) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return round;
    }

    @Override
    public String toString() {
      return "ActionChangeBids(round=" + this.round + ")";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // The round is the only field written, and createFromParcel reads exactly one int back, so
      // both must change together.
      out.writeInt(round);
    }

    public static final class ChangeBidsActionCreator implements Parcelable.Creator<ActionChangeBids> {
      @Override
      public ActionChangeBids createFromParcel(final Parcel parcel) {
        return new ActionChangeBids(parcel.readInt());
      }

      @Override
      public ActionChangeBids[] newArray(final int size) {
        return new ActionChangeBids[size];
      }
    }
  }

  /**
   * Sheet action that reopens the bidding screen for its round in tricks mode; like
   * ActionChangeBids, it carries only the round number.
   */
  public static final class ActionChangeTricks implements ActionItem {
    public static final Parcelable.Creator<ActionChangeTricks> CREATOR = new ChangeTricksActionCreator();
    public final int round;

    public ActionChangeTricks(final int round) {
      this.round = round;
    }

    @Override
    public int getIconResId() {
      return 0;
    }

    @Override
    public String getLabel(final Context context) {
      final String label = context.getString(R.string.fragment_wizard_bidding_tricks);
      return label;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ActionChangeTricks) {
          ActionChangeTricks action = (ActionChangeTricks) other;
          if (round == action.round) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return round;
    }

    @Override
    public String toString() {
      return "ActionChangeTricks(round=" + this.round + ")";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Must stay in step with createFromParcel, which reads this one int back as the round.
      out.writeInt(round);
    }

    public static final class ChangeTricksActionCreator implements Parcelable.Creator<ActionChangeTricks> {
      @Override
      public ActionChangeTricks createFromParcel(final Parcel parcel) {
        return new ActionChangeTricks(parcel.readInt());
      }

      @Override
      public ActionChangeTricks[] newArray(final int size) {
        return new ActionChangeTricks[size];
      }
    }
  }
}
