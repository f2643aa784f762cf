/*
 * One class serving several callback interfaces through a single untyped target: each method casts
 * target to the type it needs, so an instance only works for the callbacks that match what it was
 * built with, and the others throw ClassCastException. EdgeToEdgeUtils builds it with an
 * InsetsPadding, which makes onApplyWindowInsets the working role.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.db.query.MappingFunction;
import app.navigation.NavigationUtils;

import java.util.concurrent.CountDownLatch;

public final class ImePaddingInsetsListener implements OnApplyWindowInsetsListener, Preference.OnPreferenceClickListener, Function0<Object>, Consumer<Object>, Function<Object, Object> {
    public final Object target;

    public ImePaddingInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((Function0<?>) this.target).invoke();
    }

    @Override
    public void accept(Object value) {
        ((Function1) this.target).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        // Rejects a null value before invoking the mapping function, then casts its result to an
        // ObservableSource.
        return (ObservableSource<?>) ((MappingFunction) this.target).invoke(value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBarInsets = EdgeToEdgeUtils.getSystemBarInsets(insets);
        Insets imeInsets = insets.getInsets(8);
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
        InsetsPadding insetsPadding = (InsetsPadding) this.target;
        // Side padding is the base padding only; the bottom uses whichever inset bottom is larger,
        // plus the base. E.g. a system-bar bottom of 48, another inset of 300 and a base of 16
        // give 316.
        view.setPadding(insetsPadding.left, insetsPadding.top, insetsPadding.right, Math.max(systemBarInsets.bottom, imeInsets.bottom) + insetsPadding.bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        NavigationUtils.navigate(ContextExtensionsKt.getHostActivity((Context) this.target));
        // Returning true marks the click as handled.
        return true;
    }

    public Object onComplete(Object taskResult) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
