// Stand-in for the Google Mobile Ads FullScreenContentCallback: told when the ad is dismissed or
// fails to show. Empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
