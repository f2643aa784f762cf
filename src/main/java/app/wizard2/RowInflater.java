/*
 * Turns a parent view group and a layout resource id into a freshly inflated, unattached row view.
 * It holds no state, so every caller shares instance. invoke receives both arguments as Object and
 * casts the first to ViewGroup and the second to Number.
 */
package app.wizard2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless inflater shared through instance; the 2 is its arity.
 */
public final class RowInflater extends Lambda implements Function2 {
    public static final RowInflater instance = new RowInflater(2);

    public RowInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutRes) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // Any Number is accepted and narrowed with intValue, so a Long id is cut to its low 32
        // bits.
        int layoutId = ((Number) layoutRes).intValue();
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false: the parent only supplies layout params, and the view is returned
        // unattached for the adapter to add.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
        return view;
    }
}
