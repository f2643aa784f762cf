/*
 * Installs window-insets handling on a view, choosing one of seven listener classes from the
 * ordinal of an EdgeToEdgeMode and handing each the same InsetsPadding. It also reads the
 * system-bar insets that the shown padding listeners build their padding from, and logs an error
 * for a view found without edge-to-edge behavior.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.billing.PaddingInsetsListener;
import app.billing.PreferenceHandler;
import app.billing.ViewHandler;
import app.layout.InsetsPaddingListener;
import app.wizard2.WizardUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EdgeToEdgeUtils {
    public static final void applyEdgeToEdge(View view, EdgeToEdgeMode edgeToEdgeMode, InsetsPadding insetsPadding) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Dispatch is by ordinal, so reordering the EdgeToEdgeMode constants changes which
        // listener a mode installs; an ordinal above 6 throws NoWhenBranchMatchedException.
        // ViewCompat keeps one insets listener per view, so calling this again replaces the
        // earlier one.
        switch (edgeToEdgeMode.ordinal()) {
            case 0:
                // Bottom padding follows the larger of two inset bottoms; see
                // ImePaddingInsetsListener.
                ViewCompat.setOnApplyWindowInsetsListener(view, new ImePaddingInsetsListener(insetsPadding));
                return;
            case 1:
                ViewCompat.setOnApplyWindowInsetsListener(view, new PaddingInsetsListener(2, insetsPadding));
                return;
            case 2:
                // Pads left, top and right by the system-bar insets and consumes the insets.
                ViewCompat.setOnApplyWindowInsetsListener(view, new SystemBarsPaddingListener(insetsPadding));
                return;
            case 3:
                ViewCompat.setOnApplyWindowInsetsListener(view, new PreferenceHandler(1, insetsPadding));
                return;
            case 4:
                ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsHandler(insetsPadding));
                return;
            case 5:
                ViewCompat.setOnApplyWindowInsetsListener(view, new ViewHandler(1, insetsPadding));
                return;
            case 6:
                ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(insetsPadding));
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Insets getSystemBarInsets(WindowInsetsCompat insets) {
        // Reads the insets for the fixed type mask 135 as one combined Insets value.
        Insets insetValues = insets.getInsets(135);
        Intrinsics.checkNotNullExpressionValue(insetValues, "getInsets(...)");
        return insetValues;
    }

    public static final void reportMissingEdgeToEdge(View view) {
        // Logs under the tag "EdgeToEdge"; the exception is only logged, never thrown.
        Timber.Tree logger = Timber.tag("EdgeToEdge");
        logger.e(new IllegalStateException("Found no edge to edge behavior"));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        WizardUtils.appComponent(context);
    }
}
