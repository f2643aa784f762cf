package app.ui;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;

import app.callbacks.ItemCallback;
import app.checks.NullChecks;
import app.db.query.MappingFunction;
import app.factory.Factories;
import app.geometry.InsetValues;
import app.insets.InsetsListener;
import app.insets.WindowInsetsWrapper;
import app.leaderboard.LeaderboardData;
import app.navigation.NavigationUtils;
import app.provider.ValueSource;
import app.reactive.ValueConsumer;
import app.reactive.ValueMapper;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import java.util.concurrent.CountDownLatch;

/**
 * Each method casts target to a different type. An instance must only be used through the
 * interface that matches its target, or the cast throws.
 */
public final class ImePaddingInsetsListener implements InsetsListener, TaskContinuation, Preference.ClickAction, Factories.Creator, ValueConsumer, ValueMapper {
    public final Object target;

    public ImePaddingInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public Object create() {
        return ((ValueSource) this.target).get();
    }

    @Override
    public void accept(Object obj) {
        ((ItemCallback) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        int initMarker = WizardLeaderboardActivity.INIT_MARKER;
        // A null argument is rejected before the mapping function sees it.
        NullChecks.checkParameter(obj, "p0");
        return (LeaderboardData) ((MappingFunction) this.target).invoke(obj);
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        NullChecks.checkParameter(view, "view");
        InsetValues systemBarInsets = EdgeToEdgeUtils.getSystemBarInsets(insets);
        InsetValues imeInsets = insets.impl.getInsets(8);
        NullChecks.checkValue(imeInsets, "getInsets(...)");
        InsetsPadding insetsPadding = (InsetsPadding) this.target;
        // Bottom padding follows the taller of the system bar and IME bottoms, plus the extra: bar
        // 48, IME 300, extra 16 gives 316. Other sides take only the fixed padding.
        view.setPadding(insetsPadding.left, insetsPadding.top, insetsPadding.right, Math.max(systemBarInsets.bottom, imeInsets.bottom) + insetsPadding.bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onClick(Preference preference) {
        NavigationUtils.navigate(ContextExtensionsKt.getHostActivity((Context) this.target));
    }

    /**
     * Counts the latch down once per completion and ignores the result.
     */
    @Override
    public Object onComplete(TaskResult taskResult) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
