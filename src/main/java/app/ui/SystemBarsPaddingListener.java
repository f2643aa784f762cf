/*
 * Multi-role callback that casts one untyped target to whatever each method needs; EdgeToEdgeUtils
 * builds it with an InsetsPadding so that it pads a view by the system bars.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationUtils;
import app.wizard2.WizardGameStatement;

public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener, Preference.OnPreferenceClickListener, Consumer<Object> {
    public final Object target;

    public SystemBarsPaddingListener(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBarInsets = EdgeToEdgeUtils.getSystemBarInsets(insets);
        InsetsPadding insetsPadding = (InsetsPadding) this.target;
        // Left, top and right add the system-bar inset to the base padding, while the bottom is
        // the base only. E.g. a top inset of 24 plus a base of 8 gives 32.
        view.setPadding(systemBarInsets.left + insetsPadding.left, systemBarInsets.top + insetsPadding.top, systemBarInsets.right + insetsPadding.right, insetsPadding.bottom);
        // Consumed insets are not passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        NavigationUtils.rate(ContextExtensionsKt.getHostActivity((Context) this.target));
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void accept(Object value) {
        ((WizardGameStatement) this.target).invoke(value);
    }
}
