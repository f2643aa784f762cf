/*
 * Keeps at most one loaded interstitial and starts a load when built and again after each one
 * closes. show() displays a ready ad at once. Otherwise it stores onClosed, opens a progress
 * dialog and waits for the load callback, which then shows the ad or, on failure, runs onClosed.
 * The manager, its anonymous load callback and InterstitialAdListener all read and write
 * interstitialAd, onClosed, loadingDialog and loading. Each path that ends a wait closes the
 * dialog and clears onClosed.
 */
package ads.controller;

import android.app.Dialog;
import android.content.Context;

import app.ui.ProgressDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class InterstitialAdManager {
    public InterstitialAd interstitialAd;
    /**
     * The callback a caller is waiting on. It is set by show and cleared after it runs in the
     * failure and dismissal paths.
     */
    public volatile Function0<Unit> onClosed;
    /**
     * Non-null only while show is waiting for a load to finish.
     */
    public ProgressDialog loadingDialog;
    public WizardCurrentGameActivity activity;
    public final String adUnitId;
    /** True from a load's start until its callback, so a show does not start a second load. */
    private boolean loading;

    public InterstitialAdManager(WizardCurrentGameActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        // Throws unless the constructor runs on the Android main thread, since it starts a load
        // right away.
        MainThreadDisposable.verifyMainThread();
        loadAd();
    }

    public final void loadAd() {
        // Cleared before the request so that show opens the progress dialog instead of reusing an
        // ad that was already displayed.
        interstitialAd = null;
        loading = true;
        Context applicationContext = activity.getApplicationContext();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Limits the ad request's HTTP wait to 5000 ms.
        requestBuilder.setHttpTimeoutMillis(5000);
        AdRequest adRequest = requestBuilder.build();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                InterstitialAdManager manager = InterstitialAdManager.this;
                manager.loading = false;
                String title = "Ad failed to load because " + AdErrorsKt.describe(error) + " onClosed="
                        + (manager.onClosed == null ? "null" : "set");
                boolean expected = AdErrorsKt.isExpected(error);
                String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
                if (expected) {
                    Timber.Forest.tag("AdMobInterstitialAd");
                    Timber.Forest.d(message);
                } else {
                    Timber.Forest.tag("AdMobInterstitialAd");
                    Timber.Forest.e(new IllegalStateException(message));
                }

                // Dismiss loading dialog
                Dialog loadingDialog = manager.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                manager.loadingDialog = null;
                Function0<Unit> onClosed = manager.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
                // interstitialAd stays null and loading is false, so the next show opens the
                // dialog and starts a new load.
                manager.onClosed = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                InterstitialAdManager manager = InterstitialAdManager.this;
                manager.loading = false;

                // Dismiss loading dialog if present
                Dialog loadingDialog = manager.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                manager.loadingDialog = null;
                // Stored before any show, so a later show call finds the ad ready.
                manager.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new InterstitialAdListener(manager));
                Function0<Unit> onClosed = manager.onClosed;
                if (onClosed != null) {
                    // A show that was waiting gets the fresh ad now, and show takes the path for a
                    // ready ad.
                    manager.show(onClosed);
                }
            }
        };
        InterstitialAd.load(applicationContext, adUnitId, adRequest, callback);
    }

    public final void show(Function0<Unit> onClosed) {
        String message = "[" + AdErrorsKt.firstSegment(adUnitId) + "] Requesting to show interstitial ad";
        Timber.Forest.tag("AdMobInterstitialAd");
        Timber.Forest.d(message);
        MainThreadDisposable.verifyMainThread();
        // With no activity the ad cannot be shown, so onClosed runs immediately.
        if (activity == null) {
            // Don't set `this.onClosed` here, activity is null
            String nullMessage = "[" + AdErrorsKt.firstSegment(adUnitId) + "] Activity is null";
            Timber.Forest.tag("AdMobInterstitialAd");
            Timber.Forest.d(nullMessage);
            onClosed.invoke();
            return;
        }
        if (interstitialAd != null) {
            // Interstitial is ready -> show it immediately
            Dialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            this.loadingDialog = null;
            // Set before show(activity) so the listener finds it on dismissal.
            this.onClosed = onClosed;
            interstitialAd.show(activity);
            return;
        }

        // Show loading dialog while loading the ad
        this.onClosed = onClosed;
        // A second show during the same load replaces the stored onClosed, so only the latest
        // caller's callback runs. The old dialog is closed so that only one stays open.
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = ProgressDialog.Factory.show(activity);
        // A show without a ready ad starts a load unless one is already running.
        if (!loading) {
            loadAd();
        }
    }
}
