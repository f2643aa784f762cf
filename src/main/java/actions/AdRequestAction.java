/*
 * Supplies a new banner view on each invoke. It sets the ad unit, starts an ad request and
 * registers the view's destroy with the controller's disposables before returning the view.
 */
package actions;

import ads.controller.AdLoaderController;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;

/**
 * Builds the banner AdView for an ad unit and starts loading it (kind 1). The view is destroyed
 * when the controller's disposables are cleared.
 */
public final class AdRequestAction implements Function0<View> {
    public final WizardCurrentGameActivity activity;
    public final AdLoaderController controller;
    public final String adUnitId;
    public final int kind;

    public AdRequestAction(WizardCurrentGameActivity activity, AdLoaderController controller, String adUnitId, int kind) {
        this.activity = activity;
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public final View invoke() {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, so the returned view can stay empty until the ad arrives or
        // the request fails.
        adView.loadAd(adRequest);
        // Every invoke adds its own disposable, so each view built here is destroyed when the
        // disposables are cleared.
        controller.disposables.add(Disposable.fromRunnable(adView::destroy));
        return adView;
    }
}
