/*
 * A FrameLayout that owns a CompositeDisposable for subscriptions tied to the view, and disposes
 * all of them when the view leaves the window.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DisposableFrameLayout extends FrameLayout {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public DisposableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After dispose, an RxJava CompositeDisposable disposes anything added later at once, so a
        // reattached layout cannot reuse this container.
        this.compositeDisposable.dispose();
    }
}
