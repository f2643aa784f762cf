/*
 * Builds the dialog for an action sheet. It inflates the sheet layout, finds the dismiss button,
 * the list and the title, and paints them with the theme's background tint. It then fills them
 * from the ActionBottomSheet stored in the arguments under "arg-data". The list has one adapter
 * delegate for ActionItem rows, keyed by each action's hashCode, and a linear or two-column
 * staggered layout chosen by the sheet's layout. A picked action goes through onActionSelected,
 * which dismisses the sheet before telling the listener.
 */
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

import androidx.viewbinding.ViewBindings;

import app.theme.DialogColors;
import app.wizard2.WizardUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import app.wizard2.RowInflater;
import com.vanniktech.wizard.R;

public final class ActionBottomSheetFragment extends BottomSheetDialogFragment implements ActionListener {
    /**
     * Assigned directly by ActionBottomSheetKt.show after construction, not kept in the arguments
     * Bundle, and may stay null.
     */
    public ActionListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        BaseActivity activity = ContextExtensionsKt.getHostActivity(requireContext());
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.action_bottom_sheet, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.dismiss;
        // The three lookups run in order, each after setting missingId; if dismiss is found but
        // recyclerView is not, missingId holds R.id.recyclerView when the exception below is
        // thrown.
        TextIconView dismiss = (TextIconView) ViewBindings.findChildViewById(view, R.id.dismiss);
        if (dismiss != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.dialog_title;
                TextView title = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_title);
                if (title != null) {
                    LinearLayout root = (LinearLayout) view;
                    // One tint colours both the root view and, through DialogColors.apply, the
                    // dialog, so the two match.
                    int backgroundColor = WizardUtils.appComponent(activity).themedTabColors(activity).getBackgroundTint();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setBackgroundColor(backgroundColor);
                    dialog.setContentView(root);
                    // The dialog from super.onCreateDialog must be a BottomSheetDialog, or this cast throws.
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                    DialogColors.apply(sheetDialog, activity, backgroundColor);
                    // requireArguments throws when no arguments were set; a value under "arg-data"
                    // that is not an ActionBottomSheet turns into null and fails checkNotNull.
                    Parcelable parcelable = requireArguments().getParcelable("arg-data");
                    ActionBottomSheet sheetItem = (ActionBottomSheet) (parcelable instanceof ActionBottomSheet ? parcelable : null);
                    Intrinsics.checkNotNull(sheetItem);

                    title.setText(sheetItem.title);
                    // ClickDispatcher kind 0 treats its target as this fragment and dismisses it.
                    dismiss.setOnClickListener(new ClickDispatcher(0, this));
                    // Kind 0 keys each ActionItem by the decimal string of its hashCode, and the
                    // item callback is built on those keys.
                    MixedFunction keyFunction = new MixedFunction(0);
                    ItemLabelAdapter itemCallback = new ItemLabelAdapter(keyFunction);
                    // The binder is given this fragment, whose onActionSelected dismisses the
                    // sheet and then forwards the choice.
                    ActionBinder binder = new ActionBinder(0, this);
                    InstanceMatcher matcher = new InstanceMatcher(ActionItem.class);
                    RowInflater viewFactory = RowInflater.instance;
                    AdapterDelegate[] delegates = {new DslListAdapterDelegate<>(R.layout.action_item, matcher, binder, viewFactory)};
                    AsyncListDifferDelegationAdapter actionAdapter = new AsyncListDifferDelegationAdapter<>(itemCallback, delegates);
                    actionAdapter.setItems(sheetItem.actions);
                    recyclerView.setAdapter(actionAdapter);
                    RecyclerView.LayoutManager layout;
                    // Ordinal 0 gives a vertical list and ordinal 1 a two-column vertical
                    // staggered grid; any other ordinal throws NoWhenBranchMatchedException, so a
                    // new SheetLayout constant needs a case here.
                    switch (sheetItem.layout.ordinal()) {
                        case 0:
                            layout = new LinearLayoutManager(activity);
                            break;
                        case 1:
                            layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    recyclerView.setLayoutManager(layout);
                    SheetExpandListener expandListener = new SheetExpandListener(sheetDialog);

                    sheetDialog.setOnShowListener(expandListener);
                    return dialog;
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActionSelected(ActionItem action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // dismiss runs first. With a null listener, the selection only dismisses the sheet.
        dismiss();
        ActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onActionSelected(action);
        }
    }

}
