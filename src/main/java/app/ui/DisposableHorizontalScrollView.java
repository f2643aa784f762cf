/*
 * A HorizontalScrollView that disposes every subscription in its CompositeDisposable on detach,
 * and that draws its children into its padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DisposableHorizontalScrollView extends HorizontalScrollView {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public DisposableHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // With clipping off, content scrolls through the padding area instead of being cut at the
        // padding edge.
        setClipToPadding(false);
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposal is final: RxJava's CompositeDisposable disposes any later additions
        // immediately.
        this.compositeDisposable.dispose();
    }
}
