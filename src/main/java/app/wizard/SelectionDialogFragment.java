/*
 * Shows a dialog with a title, a checkable list and two buttons, built from a SelectionDialog
 * passed in the arguments under arg-selection-dialog. onCreateDialog fills selectedMap with each
 * item's starting checked state. Each bound row reads its check box from that map and writes
 * changes back through its listener. The positive button's listener gets this fragment, the
 * SelectionDialog and the items. Subscriptions held by the fragment are disposed when the dialog
 * is dismissed.
 */
package app.wizard;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.theme.CustomTabColors;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vanniktech.ui.ConstraintLayout;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import core.Components;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.vanniktech.wizard.R;

public final class SelectionDialogFragment extends DialogFragment {
  /**
   * Holds the checked state for each item id, in item order. onCreateDialog replaces it before
   * rows bind, and duplicate ids collapse to one entry holding the last such item's flag.
   */
  public LinkedHashMap selectedMap = new LinkedHashMap();
  /**
   * Created on first use with no locking (LazyThreadSafetyMode.NONE), so it must be used from one
   * thread only, here the main thread in onCreateDialog.
   */
  public final Object adapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SupplierAdapter(0, this));
  public SelectionDialogListener listener;
  /**
   * Disposed in onDismiss; an RxJava CompositeDisposable that is already disposed also disposes
   * anything added to it afterwards.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  public final DslListAdapterDelegate selectionAdapterDelegate;

  /**
   * Tells the adapter delegate which list entries it handles: only SelectionItem instances. The
   * list and position are ignored.
   */
  public static final class IsSelectionItemPredicate extends Lambda implements Function3 {
    @Override
    public final Object invoke(Object item, Object items, Object position) {
      List<? extends Object> itemList = (List) items;
      ((Number) position).intValue();
      Intrinsics.checkNotNullParameter(itemList, "$noName_1");
      return Boolean.valueOf(item instanceof SelectionItem);
    }

    public IsSelectionItemPredicate(int arity) {
      super(arity);
    }
  }

  public static final class SelectionItemViewFactory extends Lambda implements Function2 {
    public static final SelectionItemViewFactory INSTANCE = new SelectionItemViewFactory(2);

    @Override
    public final Object invoke(Object parentView, Object layout) {
      ViewGroup parent = (ViewGroup) parentView;
      int layoutId = ((Number) layout).intValue();
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates the layout the delegate supplies with attachToRoot false, so the RecyclerView
      // adds the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…          false\n        )");
      return view;
    }

    public SelectionItemViewFactory(int arity) {
      super(arity);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);
    // Disposing after super.onDismiss ends any work still subscribed once the dialog is gone.
    this.subscriptions.dispose();
  }

  public SelectionDialogFragment() {
    // Rows of dialog_selection_item are claimed by the predicate, created by the view factory and
    // bound by the delegate, which receives this fragment so it can reach selectedMap.
    CheckBoxDelegate delegate = new CheckBoxDelegate(0, this);
    IsSelectionItemPredicate predicate = new IsSelectionItemPredicate(3);
    SelectionItemViewFactory viewFactory = SelectionItemViewFactory.INSTANCE;
    this.selectionAdapterDelegate = new DslListAdapterDelegate<>(R.layout.dialog_selection_item, predicate, delegate, viewFactory);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    BaseActivity hostActivity = ContextExtensionsKt.getHostActivity(requireContext());
    View view = getLayoutInflater().inflate(R.layout.dialog_selection, null, false);
    int id = R.id.dialog_buttons;
    // Children are looked up one at a time, and id always holds the id being looked up, so the
    // exception names the first missing view. The LinearLayout is only checked for presence.
    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_buttons)) != null) {
      id = R.id.dialog_negative;
      TextButton negativeButton = (TextButton) ViewBindings.findChildViewById(view, R.id.dialog_negative);
      if (negativeButton != null) {
        id = R.id.dialog_positive;
        TextButton positiveButton = (TextButton) ViewBindings.findChildViewById(view, R.id.dialog_positive);
        if (positiveButton != null) {
          id = R.id.recyclerView;
          com.vanniktech.ui.RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
          if (recyclerView != null) {
            id = R.id.dialog_title;
            PrimaryTextView titleView = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_title);
            if (titleView != null) {
              ConstraintLayout root = (ConstraintLayout) view;
              CustomTabColors colors = Components.theme(hostActivity);
              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
              root.setBackgroundColor(colors.themingColors.backgroundColors.resolve(colors.night));
              Parcelable parcelable = requireArguments().getParcelable("arg-selection-dialog");
              // A missing argument, or one of another type, becomes null, and checkNotNull then
              // throws.
              SelectionDialog selectionDialog = (SelectionDialog) (parcelable instanceof SelectionDialog ? parcelable : null);
              Intrinsics.checkNotNull(selectionDialog);
              titleView.setText(selectionDialog.title);
              List<SelectionItem> items = selectionDialog.items;
              int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
              // The map is sized for the item count but never below 16; five items give a Kotlin
              // map capacity of 7, so 16 is used.
              LinkedHashMap checkedStates = new LinkedHashMap(capacity < 16 ? 16 : capacity);
              for (SelectionItem selectionItem : items) {
                checkedStates.put(selectionItem.itemId, Boolean.valueOf(selectionItem.selected));
              }
              // A copy is stored, so later check box changes edit selectedMap and not the local
              // map.
              this.selectedMap = new LinkedHashMap(checkedStates);
              ((AsyncListDifferDelegationAdapter) ((Lazy) this.adapterLazy).getValue()).setItems(items);
              // The items were set on this same lazy adapter instance just before it is attached
              // here.
              recyclerView.setAdapter((AsyncListDifferDelegationAdapter) ((Lazy) this.adapterLazy).getValue());
              positiveButton.setText(selectionDialog.positiveButton);
              negativeButton.setText(selectionDialog.negativeButton);
              negativeButton.setOnClickListener(new DismissOrClearClickListener(0, this));
              positiveButton.setOnClickListener(new SelectionClickListener(this, selectionDialog, items));
              AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, getTheme());
              builder.setView(root);
              Dialog dialog = builder.create();
              // The dialog is already shown here, before it is returned to the fragment.
              dialog.show();
              return dialog;
            }
          }
        }
      }
    }
    // Reached when any lookup above returns null; id then names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
