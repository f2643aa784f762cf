/*
 * Shows the support-me screen. It inflates the layout and checks that every required child view is
 * present. It then themes the screen, makes the toolbar the action bar, wires the open, share,
 * rate and restore buttons, and loads three in-app products. The product details are requested
 * through a SupportMeBilling client off the main thread, sorted into a fixed order and bound into
 * the views by a LeaderboardBinder; failures go to a BillingStatusBinder. The client's connection
 * end and the request both live in the activity's disposables.
 */
package com.vanniktech.feature.billing;

import com.vanniktech.wizard.R;
import shared.BillingLogger;

import app.billing.BillingStatusBinder;
import app.billing.SupportMeBilling;
import app.billing.api.InventoryInApp;
import app.billing.premium.ConnectionEndRunnable;
import app.billing.premium.LeaderboardBinder;
import app.billing.premium.SupportMeOpenClick;
import app.billing.premium.SupportMeRateClick;
import app.billing.premium.SupportMeRestoreClick;
import app.billing.premium.SupportMeShareClick;
import app.theme.CustomTabColors;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.views.SupportMeBinding;
import app.wiring.BillingNetworkTask;
import app.wiring.RxUtils;
import app.wizard2.WizardUtils;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.ScrollView;
import com.vanniktech.ui.Toolbar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SupportMeActivity extends BaseActivity {
  /** Branch index of each BillingStatus in the purchase toast's when: BILLING_NOT_SUPPORTED 1, PURCHASED 2, USER_CANCELED 3. */
  public static final class BillingStatusMap {
    public static final int[] $SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus;

    static {
      // Statuses not listed keep 0, so they match none of the branches.
      final int[] map = new int[Billing.BillingStatus.values().length];
      map[Billing.BillingStatus.BILLING_NOT_SUPPORTED.ordinal()] = 1;
      map[Billing.BillingStatus.PURCHASED.ordinal()] = 2;
      map[Billing.BillingStatus.USER_CANCELED.ordinal()] = 3;
      $SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus = map;
    }
  }

  /**
   * Up navigation just closes this screen; returning true marks the event as handled.
   */
  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout is inflated with no parent, and the root becomes the content view only after all
    // children are found.
    final View view = getLayoutInflater().inflate(R.layout.vann_activity_support_me, null, false);

    // Tracks the view currently looked up so a missing one can be reported.
    int id = R.id.vannRestore;
    // Each lookup nests inside the previous one. The first null leaves id at that view and falls
    // through to the throw below.
    final PrimaryTextView vannRestore = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannRestore);
    if (vannRestore != null) {
      id = R.id.vannDescription;
      final PrimaryTextView vannDescription = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannDescription);
      if (vannDescription != null) {
        id = R.id.vannRate;
        final PrimaryTextView vannRate = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannRate);
        if (vannRate != null) {
          id = R.id.vannContainer;
          final LinearLayout vannContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vannContainer);
          if (vannContainer != null) {
            id = R.id.vannOpen;
            final PrimaryTextView vannOpen = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannOpen);
            if (vannOpen != null) {
              id = R.id.vannScrollView;
              // The scroll view is only checked for presence; it is not kept in the binding.
              if ((ScrollView) ViewBindings.findChildViewById(view, R.id.vannScrollView) != null) {
                id = R.id.vannShare;
                final PrimaryTextView vannShare = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannShare);
                if (vannShare != null) {
                  id = R.id.vannMessage;
                  final PrimaryTextView vannMessage = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.vannMessage);
                  if (vannMessage != null) {
                    id = R.id.vannToolbar;
                    final Toolbar vannToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.vannToolbar);
                    if (vannToolbar != null) {
                      // The root is cast to the library LinearLayout, a different type from the
                      // Android LinearLayout used for vannContainer.
                      final com.vanniktech.ui.LinearLayout linearLayout = (com.vanniktech.ui.LinearLayout) view;
                      final SupportMeBinding binding = new SupportMeBinding(linearLayout, vannRestore, vannDescription, vannRate,
                          vannContainer, vannOpen, vannShare, vannMessage, vannToolbar);
                      // The background is tinted from the themed tab colors that the app component
                      // provides for this activity.
                      final CustomTabColors colors = WizardUtils.appComponent(this).themedTabColors(this);

                      linearLayout.setBackgroundColor(colors.getBackgroundTint());

                      setContentView(linearLayout);
                      setSupportActionBar(vannToolbar);

                      final String label = ContextExtensionsKt.getAppLabel(this);

                      // getSupportActionBar returns the toolbar set just above. Each step re-reads
                      // it and is skipped if it is null.
                      ActionBar actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.setTitle(getString(R.string.preferenceSupportMe_title));
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.setSubtitle(label);
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                      }

                      actionBar = getSupportActionBar();
                      if (actionBar != null) {
                        actionBar.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
                      }

                      // The app label is both the subtitle and the argument of the message text.
                      vannMessage.setText(getString(R.string.support_me_message, label));
                      vannOpen.setOnClickListener(new SupportMeOpenClick(this));
                      vannShare.setOnClickListener(new SupportMeShareClick(this));
                      vannRate.setOnClickListener(new SupportMeRateClick(this));
                      vannRestore.setOnClickListener(new SupportMeRestoreClick(this));

                      final SupportMeBilling supportMeFlow = new SupportMeBilling(this, new BillingLogger(WizardUtils.appComponent(this).getLogger()));

                      // Adding the connection's end to disposables ties its lifetime to that container.
                      final Disposable connectionEnd = Disposable.fromAction(new ConnectionEndRunnable(supportMeFlow));

                      // Adding the connection end to disposables makes it run when the activity's
                      // subscriptions are disposed.
                      RxUtils.add(disposables, connectionEnd);

                      // Three in-app products are queried, and listed in this order.
                      final List<String> skus = Arrays.asList("support_me_in_app_breakfast", "support_me_in_app_dinner",
                          "support_me_in_app_eating_out");
                      // toList(16) gathers every product the request emits, using 16 as the
                      // initial list capacity.
                      final Single<List<InventoryInApp>> skuStream = supportMeFlow.request(skus.toArray(new String[0])).toList(16);
                      // The list is sorted as a copy, so the emitted list stays untouched.
                      final Single<List<InventoryInApp>> skuDetails = skuStream.map(list -> {
                        final ArrayList<InventoryInApp> sorted = new ArrayList<>(list);
                        // Each product is ordered by its id's index in skus, and an id missing
                        // from skus gets -1 and sorts first. For example, eating_out (2),
                        // breakfast (0) and dinner (1) become breakfast, dinner, eating_out.
                        Collections.sort(sorted, (a, b) -> Integer.compare(skus.indexOf(a.getProductId()), skus.indexOf(b.getProductId())));
                        return sorted;
                      });
                      // Loading the SKU details is subscribed on the io scheduler, which keeps it
                      // off the main thread; the views are bound on the main thread.
                      final Single<List<InventoryInApp>> observable = skuDetails.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                      // Received details go through a BillingNetworkTask wrapping a
                      // LeaderboardBinder, which fills the binding using the client.
                      final BillingNetworkTask onSkuDetails = new BillingNetworkTask(5, new LeaderboardBinder(binding, this, supportMeFlow, 0));
                      final BillingStatusBinder onError = new BillingStatusBinder(this, 1, binding);

                      // The subscription is added to disposables so the request ends along with the
                      // other subscriptions.
                      RxUtils.add(disposables, observable.subscribe(onSkuDetails, onError::invoke));
                      // Returning here skips the missing-view throw below.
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

    // This is reached only when a lookup failed, and id then names the first missing view. For
    // example, if restore and description were found, the message names vannRate.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
