package ads.controller;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdController {

    /**
     * The returned Disposable lets the caller detach what this call set up.
     */
    Disposable attachAds(WizardCurrentGameActivity activity, BannerView bannerView, Billing billing,
            String bannerAdUnitId, String interstitialAdUnitId);

    /**
     * AdLoaderController runs onClosed even when no ad is available, so callers can continue from
     * it.
     */
    void showInterstitial(Function0<Unit> onClosed);
}
