package ads.controller;

import android.app.Dialog;

import q5.x_2;

/**
 * Full-screen callbacks for one manager. Dismissal and show failure end the same way: the dialog
 * is dismissed, a pending onClosed runs once and is cleared, and the next ad is requested.
 */
public final class InterstitialAdListener extends H0.f_2 {
    public final InterstitialAdManager manager;

    public InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public final void Y() {
        InterstitialAdManager manager = this.manager;
        // The logged flag is true when no close callback was pending.
        String title = "Ad closed. Requesting a new one onClosed=null -> " + (manager.onClosed == null);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        r6.a_2.a_3 log = r6.a_2.a;
        log.l("AdMobInterstitialAd");
        log.d(message);

        // Dismiss loading dialog if still present
        InterstitialAdManager current = this.manager;
        Dialog loadingDialog = current.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        current.loadingDialog = null;
        // Read into a local so it runs once, then cleared before the next load starts.
        D5.a_2<x_2> onClosed = current.onClosed;
        if (onClosed != null) {
            onClosed.a();
        }
        current.onClosed = null;
        // The next ad is requested after every dismissal, so a later show can be immediate.
        current.loadAd();
    }

    // Called when fullscreen content fails to show.
    @Override
    public final void a0(w1.b_2 adError) {
        InterstitialAdManager manager = this.manager;
        String title = "Ad failed to show full screen content " + AdErrorsKt.describe(adError) + " onClosed="
                + (this.manager.onClosed == null ? "null" : "set");
        boolean retryable = AdErrorsKt.isRetryable(adError);
        String message = "[" + AdErrorsKt.firstSegment(manager.adUnitId) + "] " + title;
        // Retryable errors only go to d. Others are wrapped in an IllegalStateException and passed
        // to c.
        if (retryable) {
            r6.a_2.a_3 log = r6.a_2.a;
            log.l("AdMobInterstitialAd");
            log.d(message);
        } else {
            r6.a_2.a_3 log = r6.a_2.a;
            log.l("AdMobInterstitialAd");
            log.c(new IllegalStateException(message));
        }

        // Dismiss loading dialog if present
        InterstitialAdManager current = this.manager;
        Dialog loadingDialog = current.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        current.loadingDialog = null;
        D5.a_2<x_2> onClosed = current.onClosed;
        if (onClosed != null) {
            onClosed.a();
        }
        current.onClosed = null;
        current.loadAd();
    }
}
