/*
 * Runs, as a Runnable, one of two clean-up steps on an ad loader controller, chosen by the kind
 * given at construction.
 */
package dispatch;

import ads.controller.AdLoaderController;
import ads.controller.InterstitialAdManager;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * Clean-up steps of an AdLoaderController, chosen by kind: 0 drops everything attachAds set up
 * (its disposables), 1 releases the interstitial manager and the activity it holds.
 */
public final class Dispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be an AdLoaderController, or this cast throws.
        AdLoaderController controller = (AdLoaderController) this.target;
        switch (this.kind) {
            case 0:
                controller.disposables.clear();
                return;
            // Every kind other than 0 takes this branch.
            default:
                // The weak reference may already be cleared, and then only the reference is
                // replaced.
                InterstitialAdManager manager = controller.interstitialManager.get();
                if (manager != null) {
                    Dialog loadingDialog = manager.loadingDialog;
                    if (loadingDialog != null) {
                        // The loading dialog is dismissed before the manager drops its reference
                        // to it.
                        loadingDialog.dismiss();
                    }
                    manager.loadingDialog = null;
                    manager.interstitialAd = null;
                    manager.onClosed = null;
                    manager.activity = null;
                }
                // Later get calls return null, so running this step again does nothing more.
                controller.interstitialManager = new WeakReference<>(null);
        }
    }
}
