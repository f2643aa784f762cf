package app.ui;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;

import app.checks.NullChecks;
import app.coroutines.Coroutines;
import app.geometry.InsetValues;
import app.insets.InsetsListener;
import app.insets.WindowInsetsWrapper;
import app.reactive.ValueConsumer;
import app.wizard2.WizardGameStatement;

public final class SystemBarsPaddingListener implements InsetsListener, Preference.ClickAction, ValueConsumer {
    public final Object target;

    public SystemBarsPaddingListener(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        NullChecks.checkParameter(view, "view");
        InsetValues systemBarInsets = EdgeToEdgeUtils.getSystemBarInsets(insets);
        InsetsPadding insetsPadding = (InsetsPadding) this.target;
        // Left, top and right add the system bars to the padding, so status bar 24 plus top 8
        // gives 32. Bottom uses the padding alone.
        view.setPadding(systemBarInsets.left + insetsPadding.left, systemBarInsets.top + insetsPadding.top, systemBarInsets.right + insetsPadding.right, insetsPadding.bottom);
        // Consumed, so descendants get no further insets from this view.
        return WindowInsetsWrapper.CONSUMED;
    }

    @Override
    public void onClick(Preference preference) {
        Coroutines.launch(ContextExtensionsKt.getHostActivity((Context) this.target));
    }

    @Override
    public void accept(Object obj) {
        ((WizardGameStatement) this.target).invoke(obj);
    }
}
