package ads.controller;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Full-screen callbacks for one manager. Dismissal and show failure end the same way: the dialog
 * is dismissed, a pending onClosed runs once and is cleared, and the next ad is requested.
 */
public final class InterstitialAdListener extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdManager manager = this.manager;
        // The logged flag is true when no close callback was pending.
        String title = "Ad closed. Requesting a new one onClosed=null -> " + (manager.onClosed == null);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        Timber.Forest log = Timber.Forest;
        log.tag("AdMobInterstitialAd");
        log.d(message);

        // Dismiss loading dialog if still present
        InterstitialAdManager current = this.manager;
        Dialog loadingDialog = current.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        current.loadingDialog = null;
        // Read into a local so it runs once, then cleared before the next load starts.
        Function0<Unit> onClosed = current.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        current.onClosed = null;
        // The next ad is requested after every dismissal, so a later show can be immediate.
        current.loadAd();
    }

    // Called when fullscreen content fails to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager manager = this.manager;
        String title = "Ad failed to show full screen content " + AdErrorsKt.describe(adError) + " onClosed="
                + (this.manager.onClosed == null ? "null" : "set");
        boolean retryable = AdErrorsKt.isRetryable(adError);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        // Retryable errors only go to d. Others are wrapped in an IllegalStateException and passed
        // to e.
        if (retryable) {
            Timber.Forest log = Timber.Forest;
            log.tag("AdMobInterstitialAd");
            log.d(message);
        } else {
            Timber.Forest log = Timber.Forest;
            log.tag("AdMobInterstitialAd");
            log.e(new IllegalStateException(message));
        }

        // Dismiss loading dialog if present
        InterstitialAdManager current = this.manager;
        Dialog loadingDialog = current.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        current.loadingDialog = null;
        Function0<Unit> onClosed = current.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        current.onClosed = null;
        current.loadAd();
    }
}
