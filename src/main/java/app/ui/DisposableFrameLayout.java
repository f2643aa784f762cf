package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import checks.Intrinsics;
import disposables.WizardDisposables;

/**
 * A FrameLayout that owns a set of subscriptions and disposes all of them when it is detached from
 * the window.
 */
public class DisposableFrameLayout extends FrameLayout {
    public final WizardDisposables compositeDisposable = new WizardDisposables();

    public DisposableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Subscriptions added here last only until the next detach.
     */
    public final WizardDisposables getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.compositeDisposable.dispose();
    }
}
