/*
 * Sets up ads for a current-game screen. A banner is bound to the billing state, and an
 * interstitial is loaded by an InterstitialAdManager that this controller holds only through a
 * WeakReference. showInterstitial either hands onClosed to that manager or calls onClosed at once,
 * so callers always get their callback. Each attachAds call with an interstitial id replaces the
 * previous manager reference.
 */
package ads.controller;

import actions.AdRequestAction;

import app.ui.PlayerBannerBinder;
import app.wiring.RxUtils;
import app.wizard2.WizardUtils;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import dispatch.Dispatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdLoaderController implements AdController {
    /**
     * Starts out empty. Whenever get() yields null, showInterstitial skips the ad entirely.
     */
    public WeakReference<InterstitialAdManager> interstitialManager;
    /**
     * Holds the dispatcher for kind 1 added by attachAds; disposing this composite runs it.
     */
    public final CompositeDisposable disposables;

    public AdLoaderController() {
        interstitialManager = new WeakReference<>(null);
        disposables = new CompositeDisposable();
    }

    @Override
    public final Disposable attachAds(WizardCurrentGameActivity activity, BannerView bannerView, Billing billing,
            String bannerAdUnitId, String interstitialAdUnitId) {
        // The banner needs both billing and a banner unit id; without either, only the
        // interstitial part can still run.
        if (billing != null && bannerAdUnitId != null) {
            AdRequestAction loadBannerAd = new AdRequestAction(activity, this, bannerAdUnitId, 1);
            CompositeDisposable compositeDisposable = bannerView.getCompositeDisposable();
            Single<Boolean> purchases = billing.observeInAppSupported();
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Observes the billing state on the main thread and binds the banner to it.
            RxUtils.add(compositeDisposable, RxUtils.subscribe(new SingleObserveOn<>(purchases, mainThread),
                    new PlayerBannerBinder(bannerView, loadBannerAd, billing, 1)));
        }
        // Without an interstitial id the weak reference keeps its previous value, possibly empty.
        if (interstitialAdUnitId != null) {
            WizardUtils.appComponent(activity).getConfig().getClass();
            InterstitialAdManager manager = new InterstitialAdManager(activity, interstitialAdUnitId);
            interstitialManager = new WeakReference<>(manager);
            // Disposable.fromRunnable runs the dispatcher when the controller's composite is
            // disposed, not at this point.
            RxUtils.add(disposables, Disposable.fromRunnable(new Dispatcher(1, this)));
        }
        Dispatcher clearAction = new Dispatcher(0, this);
        // The returned disposable runs clearAction with this controller. The banner subscription lives in
        // bannerView's own composite instead.
        return Disposable.fromRunnable(clearAction);
    }

    @Override
    public final void showInterstitial(Function0<Unit> onClosed) {
        InterstitialAdManager manager = interstitialManager.get();
        if (manager != null) {
            manager.show(onClosed);
            return;
        }
        // Runs when no manager is available, so the caller's flow continues as if an ad had
        // closed.
        onClosed.invoke();
    }
}
