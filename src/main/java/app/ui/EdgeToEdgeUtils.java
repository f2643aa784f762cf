package app.ui;

import android.content.Context;
import android.view.View;

import app.billing.PaddingInsetsListener;
import app.billing.PreferenceHandler;
import app.billing.ViewHandler;
import app.checks.NullChecks;
import app.diagnostics.Logger;
import app.errors.NoBranchMatchedException;
import app.geometry.InsetValues;
import app.insets.ViewSupport;
import app.insets.WindowInsetsWrapper;
import app.layout.InsetsPaddingListener;
import app.logging.LogFacade;

import java.util.WeakHashMap;

public final class EdgeToEdgeUtils {
    public static final void applyEdgeToEdge(View view, EdgeToEdgeMode edgeToEdgeMode, InsetsPadding insetsPadding) {
        NullChecks.checkParameter(view, "<this>");
        // Dispatches on ordinal, so the order of the EdgeToEdgeMode constants must stay in step
        // with these cases. Reordering the enum silently swaps behaviours, and a null mode throws
        // here.
        switch (edgeToEdgeMode.ordinal()) {
            case 0:
                WeakHashMap weakHashMap = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new ImePaddingInsetsListener(insetsPadding));
                return;
            case 1:
                WeakHashMap weakHashMap2 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new PaddingInsetsListener(2, insetsPadding));
                return;
            case 2:
                WeakHashMap weakHashMap3 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new SystemBarsPaddingListener(insetsPadding));
                return;
            case 3:
                WeakHashMap weakHashMap4 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new PreferenceHandler(1, insetsPadding));
                return;
            case 4:
                WeakHashMap weakHashMap5 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new WindowInsetsHandler(insetsPadding));
                return;
            case 5:
                WeakHashMap weakHashMap6 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new ViewHandler(1, insetsPadding));
                return;
            case 6:
                WeakHashMap weakHashMap7 = ViewSupport.animators;
                ViewSupport.Impl.setInsetsListener(view, new InsetsPaddingListener(insetsPadding));
                return;
            // Any ordinal past the seven handled ones ends up here and throws.
            default:
                throw new NoBranchMatchedException();
        }
    }

    /**
     * checkValue throws right here if the wrapper returns null insets, instead of failing later in
     * a caller.
     */
    public static final InsetValues getSystemBarInsets(WindowInsetsWrapper insets) {
        InsetValues insetValues = insets.impl.getInsets(135);
        NullChecks.checkValue(insetValues, "getInsets(...)");
        return insetValues;
    }

    public static final void reportMissingEdgeToEdge(View view) {
        LogFacade.Delegate logger = LogFacade.instance;
        // The tag is set first so it applies to the error logged next.
        logger.tag("EdgeToEdge");
        logger.error(new IllegalStateException("Found no edge to edge behavior"));
        // The view must have a context; checkValue throws otherwise.
        Context context = view.getContext();
        NullChecks.checkValue(context, "getContext(...)");
        Logger.from(context).get();
    }
}
