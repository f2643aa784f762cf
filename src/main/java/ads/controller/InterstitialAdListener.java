/*
 * Receives full-screen events for a loaded interstitial; InterstitialAdManager attaches a new
 * instance to each ad it loads. On dismissal or on a failure to show, it closes the manager's
 * loading dialog and runs the pending onClosed callback. It then clears that callback and starts
 * loading the next ad. It shares the manager's loadingDialog and onClosed fields with the
 * manager's own load callback.
 */
package ads.controller;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class InterstitialAdListener extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Logs whether any caller was waiting on the close, which helps tell apart shows that
        // carried a callback.
        String title = "Ad closed. Requesting a new one onClosed=null -> " + (manager.onClosed == null);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        Timber.Forest.tag("AdMobInterstitialAd");
        Timber.Forest.d(message);

        // Dismiss loading dialog if still present
        Dialog loadingDialog = manager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when it was already null, so the next show starts without a stale dialog.
        manager.loadingDialog = null;
        // Copied to a local before invoking, so the call uses the callback that was set when the
        // ad closed.
        Function0<Unit> onClosed = manager.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        manager.onClosed = null;
        // loadAd first sets interstitialAd to null, so the ad that was just shown is never offered
        // again.
        manager.loadAd();
    }

    // Called when fullscreen content fails to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String title = "Ad failed to show full screen content " + AdErrorsKt.describe(adError) + " onClosed="
                + (manager.onClosed == null ? "null" : "set");
        // Decides the log level below; unexpected errors are reported as an exception rather than
        // a plain message.
        boolean expected = AdErrorsKt.isExpected(adError);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        // Expected errors only go to d. Others are wrapped in an IllegalStateException and passed
        // to e.
        if (expected) {
            Timber.Forest.tag("AdMobInterstitialAd");
            Timber.Forest.d(message);
        } else {
            Timber.Forest.tag("AdMobInterstitialAd");
            Timber.Forest.e(new IllegalStateException(message));
        }

        // Dismiss loading dialog if present
        Dialog loadingDialog = manager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        manager.loadingDialog = null;
        Function0<Unit> onClosed = manager.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        manager.onClosed = null;
        // A failed show also triggers a fresh load instead of retrying the same ad.
        manager.loadAd();
    }
}
