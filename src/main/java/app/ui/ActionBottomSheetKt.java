/*
 * Opens an action sheet. show wraps the title, layout and items in an ActionBottomSheet and stores
 * it in the fragment's arguments under "arg-data", the key ActionBottomSheetFragment reads. It
 * then sets the listener field and shows the fragment with the tag "BottomSheetActions".
 * showVertical is show with SheetLayout.VERTICAL.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActionBottomSheetKt {

    public static final void show(
            BaseActivity activity,
            String title,
            List<? extends ActionItem> items,
            ActionListener listener,
            SheetLayout layout)

    {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "actions");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ActionBottomSheetFragment actionSheetFragment = new ActionBottomSheetFragment();
        // Sized for the single entry it holds.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("arg-data", new ActionBottomSheet(title, layout, items));
        actionSheetFragment.setArguments(bundle);
        actionSheetFragment.listener = listener;
        actionSheetFragment.show(
                activity.getSupportFragmentManager(), "BottomSheetActions");
    }

    public static void showVertical(BaseActivity activity, String title, List actions, ActionListener listener) {
        show(
                activity,
                title,
                actions,
                listener,
                SheetLayout.VERTICAL);
    }

}
