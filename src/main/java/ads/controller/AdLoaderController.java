package ads.controller;

import actions.AdRequestAction;

import app.ui.PlayerBannerBinder;
import app.wiring.RxUtils;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import core.Logger;

import dispatch.Dispatcher;

import java.lang.ref.WeakReference;

import q5.x_2;

/**
 * The interstitial manager is held only through a WeakReference, so showInterstitial must handle
 * it being gone.
 */
public final class AdLoaderController implements AdController {
    public WeakReference<InterstitialAdManager> interstitialManager;
    public final W4.b_2 disposables;

    public AdLoaderController() {
        interstitialManager = new WeakReference<>(null);
        disposables = new W4.b_2();
    }

    @Override
    public final W4.e_2 attachAds(WizardCurrentGameActivity activity, BannerView bannerView, Billing billing,
            String bannerAdUnitId, String interstitialAdUnitId) {
        // The banner is bound only when both billing and a banner unit id are given. Otherwise
        // bannerView is left untouched.
        if (billing != null && bannerAdUnitId != null) {
            AdRequestAction loadBannerAd = new AdRequestAction(activity, this, bannerAdUnitId, 1);
            W4.b_2 compositeDisposable = bannerView.getCompositeDisposable();
            T4.j_2 purchases = billing.purchases();
            V4.b_2 mainThread = V4.a_2.a();
            // Observes the billing state on the main thread and binds the banner to it.
            RxUtils.add(compositeDisposable, RxUtils.subscribe(new h5.j_2<>(purchases, mainThread),
                    new PlayerBannerBinder(bannerView, loadBannerAd, billing, 1)));
        }
        if (interstitialAdUnitId != null) {
            // getClass() throws if config() returns null, so setup stops here without a config.
            Logger.get(activity).config().getClass();
            InterstitialAdManager manager = new InterstitialAdManager(activity, interstitialAdUnitId);
            // Replaces any earlier manager. showInterstitial uses only the latest one.
            interstitialManager = new WeakReference<>(manager);
            Dispatcher dispatcher = new Dispatcher(1, this);
            W4.e_2 disposable = new W4.e_2(dispatcher);
            RxUtils.add(disposables, disposable);
        }
        androidx.activity.k_2 clearAction = new androidx.activity.k_2(1, this);
        // The returned disposable runs k_2 with this controller. The banner subscription lives in
        // bannerView's own composite instead.
        return new W4.e_2(clearAction);
    }

    @Override
    public final void showInterstitial(D5.a_2<x_2> onClosed) {
        InterstitialAdManager manager = interstitialManager.get();
        if (manager != null) {
            manager.show(onClosed);
            return;
        }
        // With no live manager the callback still runs, at once.
        onClosed.a();
    }
}
