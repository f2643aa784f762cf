package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import checks.Intrinsics;
import disposables.WizardDisposables;

/**
 * A HorizontalScrollView that owns a set of subscriptions and disposes all of them when it is
 * detached from the window.
 */
public class DisposableHorizontalScrollView extends HorizontalScrollView {
    public final WizardDisposables compositeDisposable = new WizardDisposables();

    public DisposableHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // With clipping off, children draw into the padding area, so content scrolls under the
        // edges.
        setClipToPadding(false);
    }

    public final WizardDisposables getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.compositeDisposable.dispose();
    }
}
