// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback: Z(error) when loading fails,
// b0(ad) when an interstitial is loaded. Empty by default.
package I1;

public abstract class b_2 {
    public void Z(w1.k_2 loadAdError) {
    }

    public void b0(Object interstitialAd) {
    }
}
