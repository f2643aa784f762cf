package com.vanniktech.feature.billing;

import shared.BillingClientWrapper;
import shared.Checks;
import shared.SupportMeBinding;

import helpers.CommonExtensions;
import helpers.ViewBinder;

import app.billing.BillingStatusBinder;
import app.billing.StatusListener;
import app.billing.SupportMeBilling;
import app.billing.premium.LeaderboardBinder;
import app.billing.premium.SupportMeOpenClick;
import app.billing.premium.SupportMeRateClick;
import app.billing.premium.SupportMeRestoreClick;
import app.billing.premium.SupportMeShareClick;
import app.ui.ActionBarDrawables;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.wiring.BillingNetworkTask;
import app.wiring.RxUtils;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.LA;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.ScrollView;
import com.vanniktech.ui.Toolbar;

import observers.ConsumerObserver;
import components.Analytics;
import components.Logger;
import streams.SkuList;
import streams.SkuStream;
import operators.ObservableOperator;
import operators.SubscribeOnObservable;
import callbacks.IndexedCallback;
import reactive.Observable;
import schedulers.Schedulers;
import disposables.ConsumerAdapter;
import app.theme.CustomTabColors;

/**
 * Shows the support-me screen: rate, share, open and restore actions, plus a product list loaded
 * from billing.
 */
public final class SupportMeActivity extends BaseActivity {
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // There is no parent and no attach. The root becomes the content view further down.
    final View view = getLayoutInflater().inflate(R.layout.vann_activity_support_me, null, false);

    // Tracks the view currently looked up so a missing one can be reported.
    int id = R.id.vannRestore;
    final PrimaryTextView vannRestore = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannRestore);
    if (vannRestore != null) {
      id = R.id.vannDescription;
      final PrimaryTextView vannDescription = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannDescription);
      if (vannDescription != null) {
        id = R.id.vannRate;
        final PrimaryTextView vannRate = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannRate);
        if (vannRate != null) {
          id = R.id.vannContainer;
          final LinearLayout vannContainer = (LinearLayout) ViewBinder.findChildViewById(view, R.id.vannContainer);
          if (vannContainer != null) {
            id = R.id.vannOpen;
            final PrimaryTextView vannOpen = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannOpen);
            if (vannOpen != null) {
              id = R.id.vannScrollView;
              // The scroll view is only required to exist. It is not passed into the binding.
              if ((ScrollView) ViewBinder.findChildViewById(view, R.id.vannScrollView) != null) {
                id = R.id.vannShare;
                final PrimaryTextView vannShare = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannShare);
                if (vannShare != null) {
                  id = R.id.vannMessage;
                  final PrimaryTextView vannMessage = (PrimaryTextView) ViewBinder.findChildViewById(view, R.id.vannMessage);
                  if (vannMessage != null) {
                    id = R.id.vannToolbar;
                    final Toolbar vannToolbar = (Toolbar) ViewBinder.findChildViewById(view, R.id.vannToolbar);
                    if (vannToolbar != null) {
                      // The layout root must be the custom LinearLayout, or this cast throws
                      // ClassCastException.
                      final com.vanniktech.ui.LinearLayout linearLayout = (com.vanniktech.ui.LinearLayout) view;
                      final SupportMeBinding binding = new SupportMeBinding(linearLayout, vannRestore, vannDescription, vannRate,
                          vannContainer, vannOpen, vannShare, vannMessage, vannToolbar);
                      final CustomTabColors colors = Logger.from(this).colors(this);

                      linearLayout.setBackgroundColor(colors.getBackgroundTint());

                      // The content view and toolbar are set before the action bar is read. Before
                      // setSupportActionBar runs, getSupportActionBar has nothing to return.
                      setContentView(linearLayout);
                      setSupportActionBar(vannToolbar);

                      final String label = ContextExtensionsKt.getAppLabel(this);

                      // Each step below fetches the action bar again and null-checks it, so a
                      // missing bar only skips that step.
                      ActionBar actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        CommonExtensions.setTitle(actionBar, getString(R.string.preferenceSupportMe_title));
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.s(label);
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.q(ActionBarDrawables.getBackgroundDrawable(this));
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.p(ActionBarDrawables.getIconDrawable(this));
                      }

                      Analytics.logScreen(this);

                      // The message is formatted with the app label read above.
                      vannMessage.setText(getString(R.string.support_me_message, label));
                      vannOpen.setOnClickListener(new SupportMeOpenClick(this));
                      vannShare.setOnClickListener(new SupportMeShareClick(this));
                      vannRate.setOnClickListener(new SupportMeRateClick(this));
                      vannRestore.setOnClickListener(new SupportMeRestoreClick(this));

                      final SupportMeBilling supportMeFlow = new SupportMeBilling(this, new BillingClientWrapper(Logger.from(this).client()));

                      // Adding the consumer to disposables ties its lifetime to that container.
                      final ConsumerAdapter supportMeConsumer = new ConsumerAdapter(new IndexedCallback(2, supportMeFlow));

                      RxUtils.addDisposable(disposables, supportMeConsumer);

                      // Three in-app products are queried.
                      final SkuList skuList = supportMeFlow.getSkuList("support_me_in_app_breakfast", "support_me_in_app_dinner",
                          "support_me_in_app_eating_out");

                      Checks.verifyPositive("capacityHint", 16);
                      final SkuStream skuStream = new SkuStream<>(skuList);
                      final ObservableOperator skuDetails = new ObservableOperator<>(skuStream, new LA());
                      // Loading the SKU details is subscribed on the io scheduler, which keeps it
                      // off the main thread.
                      final Observable observable = new SubscribeOnObservable<>(skuDetails, Schedulers.io());

                      // On success the product list is bound into the binding. On error a status
                      // is shown through the same binding.
                      final BillingNetworkTask onSkuDetails = new BillingNetworkTask(5, new LeaderboardBinder(binding, this, supportMeFlow, 0));
                      final StatusListener onError = new StatusListener(2, new BillingStatusBinder(this, 1, binding));
                      final ConsumerObserver observer = new ConsumerObserver<>(onSkuDetails, onError);

                      // The observer is added to disposables so the request ends along with the
                      // other subscriptions.
                      observable.subscribe(observer);
                      RxUtils.addDisposable(disposables, observer);
                      // Returning here skips the missing-view error below.
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // id still holds the first view that was not found. getResourceName gives a
    // "package:type/entry" name, for example "…:id/vannRate".
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
