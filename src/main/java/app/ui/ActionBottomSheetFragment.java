package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.theme.DialogColors;
import app.theme.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

/**
 * Shows the actions stored under "arg-data" and forwards the chosen one to listener.
 */
public final class ActionBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 implements ActionListener {
    public ActionListener listener;

    @Override
    public final Dialog T(Bundle savedInstanceState) {
        Dialog dialog = super.T(savedInstanceState);

        BaseActivity activity = ContextExtensionsKt.getHostActivity(K());
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(2131427377, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = 2131230865;
        TextIconView dismiss = (TextIconView) B5.f_2.i(view, 2131230865);
        if (dismiss != null) {
            // missingId moves ahead before each lookup, so the error below names the first view
            // not found.
            missingId = 2131231202;
            RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) B5.f_2.i(view, 2131231202);
            if (recyclerView != null) {
                missingId = 2131231349;
                TextView title = (PrimaryTextView) B5.f_2.i(view, 2131231349);
                if (title != null) {
                    LinearLayout root = (LinearLayout) view;
                    int backgroundColor = Logger.from(activity).resolve(activity).backgroundColor();
                    E5.j_2.d(root, "getRoot(...)");
                    root.setBackgroundColor(backgroundColor);
                    dialog.setContentView(root);
                    // The dialog from super.T must be a BottomSheetDialog, or this cast throws.
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                    DialogColors.apply(sheetDialog, activity, backgroundColor);
                    Parcelable parcelable = L().getParcelable("arg-data");
                    // Anything other than an ActionBottomSheet under "arg-data" becomes null
                    // before the check below.
                    ActionBottomSheet sheetItem = (ActionBottomSheet) (parcelable instanceof ActionBottomSheet ? parcelable : null);
                    E5.j_2.b(sheetItem);

                    title.setText(sheetItem.title);
                    dismiss.setOnClickListener(new ClickDispatcher(0, this));
                    // Kind 0 keys each action by its hash code text.
                    MixedFunction keyFunction = new MixedFunction(0);
                    ItemLabelAdapter itemCallback = new ItemLabelAdapter(keyFunction);
                    ActionBinder binder = new ActionBinder(0, this);
                    ActionMatcher matcher = new ActionMatcher(3);
                    ActionViewFactory viewFactory = ActionViewFactory.INSTANCE;
                    V3.b_2[] delegates = {new W3.b_2<>(2131427362, matcher, binder, viewFactory)};
                    V3.d_2 actionAdapter = new V3.d_2<>(itemCallback, delegates);
                    actionAdapter.k(sheetItem.actions);
                    recyclerView.setAdapter(actionAdapter);
                    RecyclerView.LayoutManager layout;
                    // This switches on ordinal, so reordering SheetLayout swaps layouts. A new
                    // constant reaches the throw.
                    switch (sheetItem.layout.ordinal()) {
                        case 0:
                            layout = new LinearLayoutManager(1);
                            break;
                        case 1:
                            layout = new StaggeredGridLayoutManager();
                            break;
                        default:
                            throw new q5.i_2();
                    }
                    recyclerView.setLayoutManager(layout);
                    SheetExpandListener expandListener = new SheetExpandListener(sheetDialog);

                    // The state change in SheetExpandListener runs each time the dialog is shown.
                    sheetDialog.setOnShowListener(expandListener);
                    return dialog;
                }
            }
        }
        // Reached only when one of the three views is missing from the layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActionSelected(ActionItem action) {
        E5.j_2.e(action, "action");
        // W runs first. With a null listener, the selection only triggers W.
        W();
        ActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onActionSelected(action);
        }
    }

}
