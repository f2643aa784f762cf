/*
 * Adapts RxJava's Function and Consumer and AndroidX's window-insets listener onto one target,
 * with type selecting the class that apply casts to. As an insets listener, the target is an
 * InsetsPadding holding the base padding. As a Consumer, it hands values to a MultiStepHandler. As
 * a Function, it forwards to MultiStepHandler, PurchaseStateMapper, InventoryFlowMapper or
 * BillingSupportCheck and casts the result to the Rx type that operator expects.
 */
package app.billing;

import app.ui.InsetsPadding;
import app.ui.EdgeToEdgeUtils;

import app.billing.premium.PurchaseStateMapper;
import app.billing.premium.BillingSupportCheck;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingInsetsListener implements io.reactivex.rxjava3.functions.Function, OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final Object target;

    public PaddingInsetsListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Adds the insets to the view's base padding; the right padding stays as configured.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Insets insets = EdgeToEdgeUtils.getSystemBarInsets(windowInsets);
        final InsetsPadding insetsPadding = (InsetsPadding)this.target;
        final int left = insets.left;
        final int paddingLeft = insetsPadding.left;
        final int top = insets.top;
        final int paddingTop = insetsPadding.top;
        final int bottom = insets.bottom;
        final int paddingBottom = insetsPadding.bottom;
        final int paddingRight = insetsPadding.right;
        // The base padding comes from InsetsPadding, not from the view's current padding, so
        // repeated inset dispatches do not pile up. A base top of 8 with a status bar of 24 gives
        // 32 every time.
        view.setPadding(paddingLeft + left, paddingTop + top, paddingRight, paddingBottom + bottom);
        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void accept(Object value) {
        ((MultiStepHandler)this.target).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        switch (this.type) {
            case 5:
                Intrinsics.checkNotNullParameter(value, "p0");
                return (io.reactivex.rxjava3.core.SingleSource)((MultiStepHandler)this.target).invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(value, "p0");
                return (kotlin.Pair)((PurchaseStateMapper)this.target).invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(value, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource)((InventoryFlowMapper)this.target).invoke(value);
            case 0:
                Intrinsics.checkNotNullParameter(value, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource)((MultiStepHandler)this.target).invoke(value);
        }
        // Types 0, 1, 4 and 5 return above; every other type falls through to BillingSupportCheck.
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.rxjava3.core.SingleSource)((BillingSupportCheck)this.target).invoke(value);
    }
}
