// Stand-in for the Google Mobile Ads InterstitialAd. The stand-in loads no ad: load(...) answers at
// once with a "no fill" load error, so callers go on as when no ad is available.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Reports failure on the calling thread before load returns; the real SDK answers
        // asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
    }

    /** Sets the listener told when the shown ad closes or fails to show. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    /** Shows the ad over the given activity. */
    public abstract void show(Activity activity);
}
