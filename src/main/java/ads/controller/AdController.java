package ads.controller;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import q5.x_2;

public interface AdController {

    /**
     * The returned W4.e_2 lets the caller detach what this call set up.
     */
    W4.e_2 attachAds(WizardCurrentGameActivity activity, BannerView bannerView, Billing billing,
            String bannerAdUnitId, String interstitialAdUnitId);

    /**
     * AdLoaderController runs onClosed even when no ad is available, so callers can continue from
     * it.
     */
    void showInterstitial(D5.a_2<x_2> onClosed);
}
