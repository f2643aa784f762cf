package com.vanniktech.feature.wizard.currentgame;

import app.wiring.RxUtils;

import app.ui.ActivityTransitions;
import app.ui.ItemBinderFunction;
import app.ui.KeyedFunction;
import app.ui.ShowKeyboardTask;
import app.ui.BaseActivity;
import common.TextFunction;

import app.coroutines.ViewUtilsKt;

import app.wizard.ActionHandler;
import app.wizard.BiddingViewUpdater;

import databinding.WizardBinding;

import actions.BiddingFunction;

import app.billing.premium.DispatchLambda;
import functions.FuncMapper;

import initializers.ActivityInitializer;

import mapping.ValueMapper;

import support.ActivityDecorations;
import support.Logger;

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

import com.google.android.gms.internal.ads.qk;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.ui.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;

import feature.wizard.currentgame.BombsMenuClickListener;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import feature.wizard.currentgame.ScoringMode;
import feature.wizard.currentgame.PlayerBiddingView;
import bidding.WizardTextSizePreference;

public final class WizardBiddingActivity extends BaseActivity {

  public final Object textSizePreference = B5.b_2.h(q5.h_2.NONE, new ActivityInitializer(this, 1));
  public WizardBinding binding;

  /**
   * Lets views created with this activity as their context look up the text-size preference by
   * this name; every other name falls through to the platform.
   */
  @Override public final Object getSystemService(@NonNull final String name) {
    switch (name) {
      case "WizardTextSizePreference":
        return (WizardTextSizePreference) ((q5.g) textSizePreference).getValue();
    }

    return super.getSystemService(name);
  }

  @Override public final void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    final Parcelable parcelableExtra = intent.getParcelableExtra("arg-current-wizard-player-bidding-round");
    final CurrentWizardPlayerBiddingRound currentWizardPlayerBiddingRound = parcelableExtra instanceof CurrentWizardPlayerBiddingRound ? (CurrentWizardPlayerBiddingRound) parcelableExtra : null;

    // An absent extra, or one of another type, closes the screen before anything is inflated or
    // subscribed.
    if (currentWizardPlayerBiddingRound == null) {
      finish();
      return;
    }

    // Inflated without a parent; the root is attached later by setContentView.
    final View view = getLayoutInflater().inflate(2131427500, null, false);
    // Holds the id of the lookup in progress. Each lookup is nested, so the first view that isn't
    // found skips to the throw below, which names it.
    int missingId = 2131230826;
    final LinearLayout bombsLayout = (LinearLayout) B5.f_2.i(view, 2131230826);

    if (bombsLayout != null) {
      missingId = 2131230827;
      final PrimaryTextView totalView = (PrimaryTextView) B5.f_2.i(view, 2131230827);

      if (totalView != null) {
        missingId = 2131230877;
        final LinearLayout playersLayout = (LinearLayout) B5.f_2.i(view, 2131230877);

        if (playersLayout != null) {
          missingId = 2131231027;
          final PrimaryTextView labelView = (PrimaryTextView) B5.f_2.i(view, 2131231027);

          if (labelView != null) {
            missingId = 2131231224;
            final Button button = (Button) B5.f_2.i(view, 2131231224);

            if (button != null) {
              missingId = 2131231353;
              final Toolbar toolbar = (Toolbar) B5.f_2.i(view, 2131231353);

              if (toolbar != null) {
                binding = new WizardBinding((com.vanniktech.ui.LinearLayout) view, bombsLayout, totalView, playersLayout, labelView, button, toolbar);

                final CustomTabColors colors = Logger.themes(this).colors(this);
                ((com.vanniktech.ui.LinearLayout) binding.root).setBackgroundColor(colors.getBackgroundTint());

                setContentView((com.vanniktech.ui.LinearLayout) binding.root);
                t((Toolbar) binding.toolbar);

                // Keeps the display awake while bids are entered.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                ActivityDecorations.apply(this);

                final f.a_2 actionBar = o();

                if (actionBar != null) {
                  actionBar.q(ActivityTransitions.homeIndicator(this));
                }

                final f.a_2 actionBar2 = o();

                if (actionBar2 != null) {
                  actionBar2.p(ActivityTransitions.displayHomeAsUp(this));
                }

                f.a_2 actionBar3 = o();
                final ScoringMode scoringMode = currentWizardPlayerBiddingRound.scoringMode;

                if (actionBar3 != null) {
                  final int titleId;

                  // Maps by ordinal, so a new ScoringMode value without a case here reaches the
                  // throw.
                  switch (scoringMode.ordinal()) {
                    case 0:
                      titleId = 2131821076;
                      break;
                    case 1:
                      titleId = 2131821077;
                      break;
                    default:
                      throw new q5.i_2();
                  }

                  B5.b_2.j(actionBar3, getString(titleId));
                }

                final f.a_2 actionBar4 = o();

                if (actionBar4 != null) {
                  actionBar4.s(Logger.formatter(this).format(getString(2131821074), currentWizardPlayerBiddingRound.round));
                }

                // The bombs control is shown only in TRICKS mode.
                final boolean showBombs = scoringMode == ScoringMode.TRICKS;
                B5.b_2.k(binding.bombs, showBombs);

                final BombsMenuClickListener bombsMenuClickListener = new BombsMenuClickListener(this, currentWizardPlayerBiddingRound, colors);

                binding.bombs.setOnClickListener(bombsMenuClickListener);
                ((PrimaryTextView) binding.totalText).setText(String.valueOf(currentWizardPlayerBiddingRound.total));

                // The small size is used for the left and right margins, the large one for top and
                // bottom.
                final int small = getResources().getDimensionPixelSize(2131100270);
                final int large = getResources().getDimensionPixelSize(2131100498);
                int i = 0;

                for (final CurrentWizardPlayerBidding currentWizardPlayerBidding: currentWizardPlayerBiddingRound.playerBiddings) {
                  // i is already incremented here, so currentIndex is the 0-based position and i
                  // the count so far.
                  final int currentIndex = i++;
                  final PlayerBiddingView biddingView = new PlayerBiddingView(this);
                  final PrimaryTextView totalText = (PrimaryTextView) binding.totalText;

                  biddingView.setTag(currentWizardPlayerBidding);
                  final qk playerBinding = biddingView.binding;
                  ((WizardPlayerTextSizeView) playerBinding.d).setText(currentWizardPlayerBidding.name);
                  ((WizardPlayerTextSizeView) playerBinding.d).setTextColor(currentWizardPlayerBidding.color);
                  // A null bid puts null text in the input.
                  final Integer bid = currentWizardPlayerBidding.bid;
                  final String bidText = bid != null ? bid.toString() : null;
                  B5.a_2.e(biddingView.bidInput, bidText);
                  RxUtils.add(biddingView.getCompositeDisposable(),
                      RxUtils.subscribe(ViewUtilsKt.clicks((TextIconView) playerBinding.c), new ItemBinderFunction(currentWizardPlayerBidding, totalText, biddingView, 2)));
                  RxUtils.add(biddingView.getCompositeDisposable(),
                      RxUtils.subscribe(ViewUtilsKt.clicks((TextIconView) playerBinding.a), new ActionHandler(2, biddingView)));

                  final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                  layoutParams.setMargins(small, large, small, large);
                  // Each row is inserted after the first two children. For example, the third
                  // player (index 2) goes to child position 4. The players layout must already
                  // hold at least two children, or addView throws.
                  binding.players.addView(biddingView, currentIndex + 2, layoutParams);

                  // Only the first player's input asks for the keyboard. Posting defers the
                  // request until the edit text has been attached.
                  if (currentIndex == 0) {
                    final EditText editText = biddingView.getEditText();
                    editText.post(new ShowKeyboardTask(0, editText));
                  }

                  // i equals the size only on the last row, so only the last player's input gets
                  // this subscription. An empty list adds no rows and skips this step.
                  if (i == currentWizardPlayerBiddingRound.playerBiddings.size()) {
                    RxUtils.add(compositeDisposable, RxUtils.subscribe(d3.b_2.g(biddingView.getEditText()), new DispatchLambda(5, this)));
                  }
                }

                // Collects the children in layout order and keeps only the bidding rows. The
                // leading fixed children are dropped, and the rows keep the order of
                // playerBiddings.
                final ViewGroup linearLayout = binding.players;
                final int childCount = linearLayout.getChildCount();
                final H5.c_2 childIndices = H5.f_2.n(0, childCount);
                final ArrayList children = new ArrayList(r5.k_2.q(childIndices, 10));

                final Iterator it = childIndices.iterator();

                while (((H5.d_2) it).A) {
                  final int childIndex = ((r5.w_2) it).a();
                  children.add(linearLayout.getChildAt(childIndex));
                }

                final ArrayList biddingViews = new ArrayList();

                for (final Object next : children) {
                  if (next instanceof PlayerBiddingView) {
                    biddingViews.add(next);
                  }
                }

                final ArrayList list = new ArrayList(r5.k_2.q(biddingViews, 10));

                for (final Object next2 : biddingViews) {
                  final PlayerBiddingView playerBiddingView = (PlayerBiddingView) next2;
                  final EditText bidInput = playerBiddingView.bidInput;
                  final a4.c_2 bidChanges = new a4.c_2(bidInput);
                  final TextFunction textFunction = new TextFunction(2);
                  list.add(new g5.r_2(bidChanges, new KeyedFunction(4, textFunction)));
                }

                // Every player's bid changes and changes to the total text feed one updater, so
                // editing either one updates the rows.
                final T4.e_2 bidsChanges = new g5.o_2<>(list).e(a5.a_2.a, Integer.MAX_VALUE);
                final a4.c_2 totalChanges = new a4.c_2((PrimaryTextView) binding.totalText);
                final ValueMapper valueMapper = new ValueMapper(2);
                final FuncMapper funcMapper = new FuncMapper(2, valueMapper);
                final g5.r_2 mappedTotalChanges = new g5.r_2<>(totalChanges, funcMapper);
                final T4.e_2 merged = T4.e_2.g(bidsChanges, mappedTotalChanges);
                RxUtils.add(compositeDisposable, RxUtils.subscribe(merged, new BiddingViewUpdater(currentWizardPlayerBiddingRound, biddingViews, this, 1)));

                // The button handler receives the same list of rows and the round.
                RxUtils.add(compositeDisposable, RxUtils.subscribe(d3.b_2.b((Button) binding.button), new BiddingFunction(biddingViews, this, currentWizardPlayerBiddingRound, 1)));
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when a required view is absent; the message names its resource.
    final String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final boolean onOptionsItemSelected(final MenuItem item) {
    // Home is consumed here and returns true, so the superclass doesn't handle it as well.
    if (item.getItemId() == android.R.id.home) {
      e().c();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public static final int DEFAULT_INDEX = 0;
}
