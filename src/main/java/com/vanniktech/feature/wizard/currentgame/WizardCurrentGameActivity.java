package com.vanniktech.feature.wizard.currentgame;

import ads.controller.AdController;

import app.wizard2.AppContainer;
import app.ExitConfirmation;
import app.wizard2.WizardUtils;

import appcompat.SupportActionBar;

import callbacks.AdsInitializer;
import callbacks.EventConsumer;
import callbacks.EventFunction;
import app.wizard.MultiActionHandler;

import checks.Checks;

import collections.ArrayExt;
import collections.CollectionExt;
import collections.ListExt;
import collections.Maps;

import databinding.WizardCurrentGameBinding;

import dialogs.DismissListener;

import display.Displays;
import display.SystemBars;

import disposables.RunnableDisposable;

import durations.Durations;

import flows.ObserveOnStream;

import format.DisplayDefaults;

import handlers.BillingStateConsumer;
import handlers.PredicateAdapter;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import lists.ListFactory;

import mainthread.UiSchedulers;

import preferences.TextSizeInitializer;

import rx.FunctionAdapter;
import app.wiring.RxUtils;

import schedulers.BackgroundSchedulers;

import streams.DebouncedStream;
import streams.FilteredStream;
import streams.MappedStream;

import subjects.EventSubject;

import tasks.PostRunnable;

import textsize.TextSizeComparator;
import textsize.TextSizeOption;

import time.DurationMath;
import time.DurationUnit;

import app.ui.ActionBottomSheetKt;
import ui.ActionDelegate;
import app.ui.ActionItem;
import app.ui.ActionListener;
import app.ui.ActionTextSize;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import ui.ClickConsumer;
import ui.ConstantFunction;
import app.ui.CustomAction;
import app.ui.SheetLayout;
import app.ui.TransitionType;

import util.Extensions;
import util.Views;

import feature.wizard.currentgame.BillingInitializer;
import feature.wizard.currentgame.ClearCallbacksRunnable;
import feature.wizard.currentgame.CurrentWizardGame;
import feature.wizard.currentgame.CurrentWizardGamePlayerModel;
import feature.wizard.currentgame.CurrentWizardPlayer;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import wizard.CurrentWizardPlayerBiddingType;
import wizard.RestartConfirmation;
import feature.wizard.currentgame.WizardClickListener;
import wizard.WizardTextSizePreference;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.game.WizardGameView;
import com.vanniktech.ui.ConstraintLayout;
import com.vanniktech.ui.ExtendedFab;
import com.vanniktech.ui.OutlineButton;
import com.vanniktech.ui.ScrollView;
import com.vanniktech.ui.Toolbar;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class WizardCurrentGameActivity extends BaseActivity implements ActionListener {
  public static final int DEFAULT_INT = 0;

  public WizardCurrentGameBinding binding;
  /**
   * LazyThreadSafetyMode.NONE does no locking, so these values must be read from one thread only.
   */
  public final Lazy<Billing> billingLazy = Extensions.lazy(LazyThreadSafetyMode.NONE, new BillingInitializer(this, 0));
  public final Lazy<AdController> adsLazy = Extensions.lazy(LazyThreadSafetyMode.NONE, new AdsInitializer(2, this));
  public final Lazy<WizardTextSizePreference> textSizeLazy = Extensions.lazy(LazyThreadSafetyMode.NONE, new TextSizeInitializer(1, this));
  public final EventSubject<Unit> eventSubject = new EventSubject<>();
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * The round travels as a Parcelable extra, and the result is expected back under the same key
   * with request code 12343.
   */
  public final void startBiddingRound(final CurrentWizardPlayerBiddingRound round) {
    final TransitionType transitionType = TransitionType.MODALLY;
    final Intent intent = new Intent(this, WizardBiddingActivity.class).putExtra("arg-ui-animation-type", 1);
    final Intent biddingIntent = intent.putExtra("arg-current-wizard-player-bidding-round", round);
    startActivityForResult(biddingIntent, 12343, null);
    ActivityTransitions.applyTransition(this, transitionType);
  }

  public final void showExitDialog() {
    String string = getString(R.string.fragment_new_game_leave);
    String string2 = getString(R.string.fragment_new_game_leave_message);
    String string3 = getString(R.string.fragment_wizard_confirm);
    String string4 = getString(R.string.cancel);
    ActivityTransitions.showDialog(this, string, string2, string3, string4, new ExitConfirmation(1, this), new DismissListener(1));
  }

  public final void bindGame(final CurrentWizardGame game) {
    final SupportActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      final List<String> names = new ArrayList<>();

      for (final CurrentWizardPlayer player : game.players) {
        names.add(player.name);
      }

      String joinedNames = Displays.getFormatter(this).joinList(names);
      // If the formatter returns null, the title falls back to an empty string instead of null.
      if (joinedNames == null) {
        joinedNames = "";
      }

      Extensions.setTitle(supportActionBar, joinedNames);
    }

    final SupportActionBar supportActionBar2 = getSupportActionBar();
    if (supportActionBar2 != null) {
      supportActionBar2.setSubtitle(Displays.getFormatter(this).joinArray(getString(R.string.fragment_new_game_setup_formula), WizardUtils.formulaTitle(this, game.formula)));
    }

    binding.wizardGame.bindState(game, this);

    final CurrentWizardPlayerBiddingRound round;

    // This test is the exact opposite of the one guarding the delayed post below. Once the game is
    // past its last round and has not ended, the round shown on the fab is clamped to maxRounds
    // instead of pointing past the end.
    if (game.ended != null || game.currentRound <= game.maxRounds) {
      final List<List<CurrentWizardGamePlayerModel>> playerGames = game.playerGames;
      // Rounds are 1-based and playerGames is 0-based. If that round has no list yet or the list
      // is empty, the type stays BIDS.
      final List<CurrentWizardGamePlayerModel> selectedRoundPlayers = ListExt.getOrNull(game.currentRound - 1, playerGames);
      CurrentWizardPlayerBiddingType type = CurrentWizardPlayerBiddingType.BIDS;

      if (selectedRoundPlayers != null) {
        final CurrentWizardGamePlayerModel lastPlayer = ListExt.lastOrNull(selectedRoundPlayers);
        if (lastPlayer != null) {
          // The last player having bids means the bids for this round are complete, so the next
          // step is TRICKS.
          type = lastPlayer.bids != null ? CurrentWizardPlayerBiddingType.TRICKS : CurrentWizardPlayerBiddingType.BIDS;
        }
      }

      round = game.buildRound(game.currentRound, type);
    } else {
      final List<List<CurrentWizardGamePlayerModel>> playerGames = game.playerGames;
      final List<CurrentWizardGamePlayerModel> selectedRoundPlayers = ListExt.getOrNull(game.maxRounds - 1, playerGames);
      CurrentWizardPlayerBiddingType type = CurrentWizardPlayerBiddingType.BIDS;

      if (selectedRoundPlayers != null) {
        final CurrentWizardGamePlayerModel lastPlayer = ListExt.lastOrNull(selectedRoundPlayers);
        if (lastPlayer != null) {
          type = lastPlayer.bids != null ? CurrentWizardPlayerBiddingType.TRICKS : CurrentWizardPlayerBiddingType.BIDS;
        }
      }

      round = game.buildRound(game.maxRounds, type);
    }

    final int resId = switch (round.wizardBiddingType) {
      case BIDS -> R.string.fragment_wizard_bidding_bids;
      case TRICKS -> R.string.fragment_wizard_bidding_tricks;
      default -> throw new NoWhenBranchMatchedException();
    };
    binding.fab.setText(resId);
    binding.fab.setOnClickListener(new WizardClickListener(this, round, 0));

    if (game.ended == null && game.currentRound > game.maxRounds) {
      // All rounds are played: run the delayed task after two seconds
      handler.postDelayed(new PostRunnable(1, this), 2000L);
    }

    final AppContainer appComponent = WizardUtils.getAppComponent(this);
    // This is the only place in this class that stores the game. Every later read from
    // settingsStore sees the game as last bound here.
    appComponent.settingsStore.setGame(game);
  }

  @Override
  public final void onActionSelected(final ActionItem action) {
    // Only the two change actions built in showRoundActions are expected; any other item throws.
    // Without a stored game, the selection does nothing.
    if (action instanceof ActionChangeBids) {
      final CurrentWizardGame game = WizardUtils.getAppComponent(this).settingsStore.getCurrentGame();
      if (game != null) {
        startBiddingRound(game.buildRound(((ActionChangeBids) action).round, CurrentWizardPlayerBiddingType.BIDS));
      }
    } else if (action instanceof ActionChangeTricks) {
      final CurrentWizardGame game = WizardUtils.getAppComponent(this).settingsStore.getCurrentGame();
      if (game != null) {
        startBiddingRound(game.buildRound(((ActionChangeTricks) action).round, CurrentWizardPlayerBiddingType.TRICKS));
      }
    } else {
      throw new IllegalStateException("Should never happen");
    }
  }

  @Override
  public final Object getSystemService(final String name) {
    // This lets code holding this activity as its Context look up the text size preference by this
    // exact name. The preference is created on its first lookup.
    if ("WizardTextSizePreference".equals(name)) {
      return textSizeLazy.getValue();
    } else {
      return super.getSystemService(name);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // This must equal the request code used in startBiddingRound, or every bidding result is
    // ignored.
    final int REQUEST_CODE = 12343;
    final CurrentWizardPlayerBiddingRound round;
    if (data != null) {
      final Parcelable parcelableExtra = data.getParcelableExtra("arg-current-wizard-player-bidding-round");
      round = parcelableExtra instanceof CurrentWizardPlayerBiddingRound ? (CurrentWizardPlayerBiddingRound) parcelableExtra : null;
    } else {
      round = null;
    }

    // A result is applied only on RESULT_OK with a round extra of the right type. Cancelled or
    // malformed results leave the game untouched.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && round != null) {
      final CurrentWizardGame game = WizardUtils.getAppComponent(this).settingsStore.getCurrentGame();
      final int selectedRoundIndex = round.round;
      if (game != null) {
        final CurrentWizardGame updatedGame;
        switch (round.wizardBiddingType) {
          case BIDS -> {
            final List<CurrentWizardPlayerBidding> values = round.players;
            int bidsDestinationCapacity = Maps.mapCapacity(CollectionExt.collectionSize(values, 10));
            if (bidsDestinationCapacity < 16) {
              bidsDestinationCapacity = 16;
            }
            // The map is a LinkedHashMap, so it keeps the players in the order the bidding screen
            // returned them.
            final Map<String, Integer> bids = new LinkedHashMap<>(bidsDestinationCapacity);

            for (final CurrentWizardPlayerBidding bidding : values) {
              final String key = bidding.id;
              final Integer valueInt = bidding.value;
              // A player with no entered value counts as 0. Ids repeated in the list keep only the
              // last value, since the map is keyed by id.
              final int value = valueInt != null ? valueInt : DEFAULT_INT;
              bids.put(key, value);
            }
            updatedGame = CurrentWizardGame.copy(game, selectedRoundIndex, game.computeScores(selectedRoundIndex, bids, null), null, 1727);
          }
          case TRICKS -> {
            final List<CurrentWizardPlayerBidding> values = round.players;
            int tricksDestinationCapacity = Maps.mapCapacity(CollectionExt.collectionSize(values, 10));
            if (tricksDestinationCapacity < 16) {
              tricksDestinationCapacity = 16;
            }
            final Map<String, Integer> tricks = new LinkedHashMap<>(tricksDestinationCapacity);

            for (final CurrentWizardPlayerBidding trickBidding : values) {
              final String key = trickBidding.id;
              final Integer valueInt = trickBidding.value;
              final int value = valueInt != null ? valueInt : DEFAULT_INT;
              tricks.put(key, value);
            }

            final var updatedPlayers = game.computeScores(selectedRoundIndex, null, tricks);
            // Editing the tricks of the current round moves the game to the next round; editing an
            // earlier round keeps the position. With currentRound 4, tricks for round 4 give 5,
            // and tricks for round 2 keep 4.
            final int updatedCurrentRound = selectedRoundIndex == game.currentRound ? game.currentRound + 1 : game.currentRound;

            // Record the bombs of this round on top of the ones already stored
            final Map<Integer, Integer> bombs = game.bombs;
            final Map<Integer, Integer> updatedBombs;
            if (bombs.isEmpty()) {
              // The map stored on the game is never modified in place. An empty map is replaced by
              // a one-entry map, otherwise a copy is made. Entering a round again replaces that
              // round's bomb count instead of adding to it.
              updatedBombs = Collections.singletonMap(selectedRoundIndex, round.bombs);
            } else {
              final Map<Integer, Integer> bombsCopy = new LinkedHashMap<>(bombs);
              bombsCopy.put(selectedRoundIndex, round.bombs);
              updatedBombs = bombsCopy;
            }
            updatedGame = CurrentWizardGame.copy(game, updatedCurrentRound, updatedPlayers, updatedBombs, 191);
          }
          default -> throw new NoWhenBranchMatchedException();
        }

        // bindGame also writes the game to the settings store, which is what persists the update.
        // The other handlers read the game back from that store.
        bindGame(updatedGame);
      }

      WizardUtils.getAppComponent(this);
      // Results for rounds 1 and 2 emit nothing. Later rounds feed the debounced and throttled
      // event stream set up in onCreate.
      if (selectedRoundIndex > 2) {
        eventSubject.emit(Unit.INSTANCE);
      }
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final CurrentWizardGame game = WizardUtils.getAppComponent(this).settingsStore.getCurrentGame();
    final View view = getLayoutInflater().inflate(R.layout.activity_wizard_current_game, null, false);

    // Bind the views of the layout; a missing one ends in the exception below
    int missingId = R.id.ad_banner;
    final BannerView banner = (BannerView) Views.findChildViewById(view, R.id.ad_banner);
    if (banner != null) {
      missingId = R.id.fab;
      final ExtendedFab fab = (ExtendedFab) Views.findChildViewById(view, R.id.fab);
      if (fab != null) {
        missingId = R.id.primary_button;
        final OutlineButton button = (OutlineButton) Views.findChildViewById(view, R.id.primary_button);
        if (button != null) {
          missingId = R.id.scroll_view;
          if ((ScrollView) Views.findChildViewById(view, R.id.scroll_view) != null) {
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) Views.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
              missingId = R.id.wizard_game;
              final WizardGameView wizardGame = (WizardGameView) Views.findChildViewById(view, R.id.wizard_game);
              if (wizardGame != null) {
                binding = new WizardCurrentGameBinding((ConstraintLayout) view, banner, fab, button, toolbar, wizardGame);

                // The views are bound first so that a broken layout still throws. Without a stored
                // game, the activity closes before any content, ads or subscriptions are set up.
                if (game == null) {
                  finish();
                  return;
                }

                // Registered in disposables, so it runs along with the other subscriptions when
                // they are disposed.
                RxUtils.addTo(disposables, new RunnableDisposable(new ClearCallbacksRunnable(this)));

                final var colors = Displays.getThemes(this).getColors(this);
                binding.root.setBackgroundColor(colors.getBackgroundTint());
                setContentView(binding.root);
                setSupportActionBar(binding.toolbar);
                final var ab = getSupportActionBar();
                if (ab != null) {
                  ab.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
                }

                final var abb = getSupportActionBar();
                if (abb != null) {
                  abb.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(this));
                }

                SystemBars.configure(this);

                // The screen stays on for as long as this window shows the game.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                bindGame(game);

                // Add ads
                RxUtils.addTo(disposables, adsLazy.getValue().attachAds(this, binding.banner, getBilling(), WizardUtils.getAppComponent(this).bannerAdUnitId, WizardUtils.getAppComponent(this).interstitialAdUnitId));

                // Observe the billing state on the main thread
                RxUtils.addTo(disposables, RxUtils.subscribeTo(new ObserveOnStream<>(getBilling().observe(), UiSchedulers.main()), new BillingStateConsumer(6, this)));

                RxUtils.addTo(disposables, RxUtils.subscribe(ViewRx.clicks(binding.button), new ClickConsumer(5, this)));

                // Events of finished rounds: debounced by 5 seconds, then limited to one per 1 minute 45 seconds
                WizardUtils.getAppComponent(this);
                final long debounceMillis = DurationMath.inWholeMilliseconds(Durations.toDuration(5, DurationUnit.SECONDS));
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                final var scheduler = BackgroundSchedulers.DEFAULT;
                // These checks fail fast if either argument is null before the streams are built.
                Checks.requireNonNull(unit, "unit is null");
                Checks.requireNonNull(scheduler, "scheduler is null");
                final var debounced = new DebouncedStream<>(eventSubject, debounceMillis, scheduler);
                WizardUtils.getAppComponent(this);
                final long minuteMillis = DurationMath.inWholeMilliseconds(Durations.toDuration(1, DurationUnit.MINUTES));
                // The throttle window is 45,000 + 60,000 = 105,000 ms, applied after a 5,000 ms
                // debounce. A burst of round results therefore yields at most one event per
                // window.
                final var throttled = debounced.throttle(DurationMath.inWholeMilliseconds(Durations.toDuration(45, DurationUnit.SECONDS)) + minuteMillis, unit);
                final var mapped = new MappedStream<>(throttled, new FunctionAdapter(4, new EventFunction(1, this)));
                final var filtered = new FilteredStream<>(mapped, new PredicateAdapter(5, new ConstantFunction(2)));
                RxUtils.addTo(disposables, RxUtils.subscribe(filtered.observeOn(UiSchedulers.main()), new EventConsumer(2, this)));

                // Intercept back and show "Are you sure you want to exit" dialog
                final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                // The callback is created enabled, so every back press opens the exit dialog
                // instead of closing the activity.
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
    // missingId names the first view that was not found, because each successful lookup advances
    // it to the next id.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.wizard_current_game_activity, menu);
    ViewRx.bindMenu(menu, this);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();

    if (itemId == R.id.wizard_game_menu_restart) {
      showRestartDialog();
      return true;
    } else if (itemId == R.id.wizard_game_menu_text_size) {
      final AppContainer appComponent = WizardUtils.getAppComponent(this);
      final TextSizeOption currentSize = appComponent.settingsStore.getTextSize();
      final var components = ViewRx.sizesFor(currentSize);
      final var sizes = ListFactory.listOf(new Float[] { 16.0F, 20.0F, 25.0F, 30.0F, 35.0F, 45.0F, 50.0F });
      final var sizeOptions = new ArrayList<TextSizeOption>(CollectionExt.collectionSize(sizes, 10));
      for (final Float size : sizes) {
        sizeOptions.add(new TextSizeOption(size.floatValue(), false));
      }

      final var options = ListExt.plus(components, sizeOptions);
      final var seenSizes = new HashSet<Float>();
      final var distinctSizes = new ArrayList<TextSizeOption>();

      // The first option with a given size wins. Options for the current size come before the
      // fixed list, so their selected flag survives and the unselected duplicate from the fixed
      // list is dropped.
      for (final TextSizeOption option : options) {
        if (seenSizes.add(option.size)) {
          distinctSizes.add(option);
        }
      }

      final Iterable<TextSizeOption> sortedSizes = ListExt.sortedWith(distinctSizes, new TextSizeComparator<>());
      final var changeSizeAction = new MultiActionHandler(3, this);
      final String title = getString(R.string.change_text_size);

      final var actionItems = new ArrayList<ActionItem>(CollectionExt.collectionSize(sortedSizes, 10));
      for (final TextSizeOption sizeOption : sortedSizes) {
        final float size = sizeOption.size;
        actionItems.add(new ActionTextSize(size, DisplayDefaults.format((double) size), sizeOption.selected));
      }

      // The custom-size entry is always appended after the sorted sizes.
      ActionBottomSheetKt.show(this, title, ListExt.plusElement(actionItems, CustomAction.INSTANCE), new ActionDelegate(changeSizeAction, this), SheetLayout.STAGGERED);
      return true;
    } else if (itemId == android.R.id.home) {
      showExitDialog();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  public final Billing getBilling() {
    return billingLazy.getValue();
  }

  public final void showRestartDialog() {
    // Passing null removes every pending callback on this handler. That includes the delayed task
    // posted by bindGame, so it cannot fire while the restart dialog is open.
    handler.removeCallbacksAndMessages(null);
    String string = getString(R.string.fragment_new_game_restart);
    String string2 = getString(R.string.fragment_new_game_restart_message);
    String string3 = getString(R.string.fragment_wizard_confirm);
    String string4 = getString(R.string.cancel);
    ActivityTransitions.showDialog(this, string, string2, string3, string4, new RestartConfirmation(this), new DismissListener(1));
  }

  public final void showRoundActions(final int selectedRound) {
    final CurrentWizardGame game = WizardUtils.getAppComponent(this).settingsStore.getCurrentGame();
    Iterable<CurrentWizardPlayerBiddingType> allowedTypes = null;

    if (game != null) {
      final CurrentWizardPlayerBiddingType bids = CurrentWizardPlayerBiddingType.BIDS;
      final CurrentWizardPlayerBiddingType tricks = CurrentWizardPlayerBiddingType.TRICKS;
      final List<CurrentWizardGamePlayerModel> roundPlayers = ListExt.getOrNull(selectedRound - 1, game.playerGames);
      final CurrentWizardGamePlayerModel firstPlayer;
      final CurrentWizardPlayerBiddingType enteredType;
      // Here the first player of the round decides whether bids are in, whereas bindGame checks
      // the last player.
      if (roundPlayers != null && (firstPlayer = ListExt.firstOrNull(roundPlayers)) != null) {
        enteredType = firstPlayer.bids != null ? tricks : bids;
      } else {
        enteredType = null;
      }

      // Tricks can only be changed once bids are in or for rounds before the current one
      final List<CurrentWizardPlayerBiddingType> types = ArrayExt.filterNotNull(new CurrentWizardPlayerBiddingType[] { bids, enteredType != tricks && selectedRound >= game.currentRound ? null : tricks });
      // BIDS is always in the array, so the list is never empty. allowedTypes is null only when
      // there is no current game, which also keeps game non-null below.
      if (!types.isEmpty()) {
        allowedTypes = types;
      }
    }

    if (allowedTypes != null) {
      final String title = Displays.getFormatter(this).joinArray(getString(R.string.fragment_wizard_bidding_actions), game.describeRound(selectedRound));
      final ArrayList<ActionItem> actions = new ArrayList<>(CollectionExt.collectionSize(allowedTypes, 10));
      for (final CurrentWizardPlayerBiddingType type : allowedTypes) {
        actions.add(switch (type) {
          case BIDS -> new ActionChangeBids(selectedRound);
          case TRICKS -> new ActionChangeTricks(selectedRound);
          default -> throw new NoWhenBranchMatchedException();
        });
      }
      ActionBottomSheetKt.showVertical(this, title, actions, this);
    }
  }

  public static final class ActionChangeBids implements ActionItem {
    public static final Parcelable.Creator<ActionChangeBids> CREATOR = new ChangeBidsActionCreator();
    public final int round;

    public ActionChangeBids(final int round) {
      this.round = round;
    }

    @Override
    public int getType() {
      return 0;
    }

    @Override
    public String getLabel(final Context context) {
      final String label = context.getString(R.string.fragment_wizard_bidding_bids);
      return label;
    }

    /**
     * Equality and hashCode depend only on round and class. A bids action and a tricks action for
     * the same round are never equal.
     */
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
      // The creator reads back exactly this one int, so the write and read order must stay in
      // step.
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

  public static final class ActionChangeTricks implements ActionItem {
    public static final Parcelable.Creator<ActionChangeTricks> CREATOR = new ChangeTricksActionCreator();
    public final int round;

    public ActionChangeTricks(final int round) {
      this.round = round;
    }

    @Override
    public int getType() {
      return 0;
    }

    @Override
    public String getLabel(final Context context) {
      final String label = context.getString(R.string.fragment_wizard_bidding_tricks);
      return label;
    }

    /**
     * Equality and hashCode depend only on round and class, matching ActionChangeBids.
     */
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
      // The creator reads back exactly this one int, so the write and read order must stay in
      // step.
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
