/*
 * Dialog that asks for a name and a colour and reports the result once through a single-value
 * subject. onCreateDialog inflates the layout, checks that every required child view exists, and
 * reads its settings from the "arg-data" argument. It then wires the Rx streams: delete clicks,
 * confirmations that become a trimmed, non-blank name paired with a colour, and text changes that
 * switch the confirm button on or off. Every subscription goes into one CompositeDisposable, which
 * onDismiss disposes, so no stream outlives the dialog.
 */
package app.wizard;

import app.billing.MultiStepHandler;
import app.billing.PurchaseActionHandler;
import app.bindings.ColorDialogBinding;
import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.ContextExtensionsKt;
import app.ui.PresetColor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.ui.view.ColorPickerView;

import core.Components;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import com.vanniktech.wizard.R;

public final class ColorPickerDialogFragment
extends DialogFragment {
    /**
     * A SingleSubject terminates once, so only the first onSuccess or onError reaches subscribers
     * and any later call is ignored. This matters because both the success path and the error path
     * signal it before they dismiss the dialog.
     */
    public final SingleSubject<Pair<String, Color>> selectionSubject = SingleSubject.create();
    public final CompletableSubject relay = CompletableSubject.create();
    /**
     * Holds every subscription made in onCreateDialog. It is disposed only in onDismiss.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BaseActivity activity = ContextExtensionsKt.getHostActivity(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_player, null, false);
        // id is moved forward before each lookup, so if a view is missing the exception at the end
        // names the first missing one, not a later one.
        int id = R.id.dialog_color_picker;
        ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(view, R.id.dialog_color_picker);
        if (colorPicker != null) {
            id = R.id.dialog_delete;
            TextIconView delete = (TextIconView) ViewBindings.findChildViewById(view, R.id.dialog_delete);
            if (delete != null) {
                id = R.id.dialog_button;
                PrimaryTextView button = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_button);
                if (button != null) {
                    id = R.id.edit_text;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
                    if (editText != null) {
                        LinearLayout root = (LinearLayout) view;
                        ColorDialogBinding binding = new ColorDialogBinding(root, colorPicker, delete, button, editText);
                        CustomTabColors customTabColors = Components.theme(activity);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        root.setBackgroundColor(customTabColors.themingColors.backgroundColors.resolve(customTabColors.night));
                        Parcelable parcelable = requireArguments().getParcelable("arg-data");
                        // A missing argument, or one of another Parcelable type, gives null here,
                        // and the check on the next line then throws instead of building a
                        // half-set-up dialog.
                        PlayerDialogArgs args = parcelable instanceof PlayerDialogArgs ? (PlayerDialogArgs) parcelable : null;
                        Intrinsics.checkNotNull(args);
                        delete.setVisibility(args.showDelete ? View.VISIBLE : View.GONE);
                        // Delete clicks go to ClickHandler kind 0 and errors go to MultiStepHandler
                        // kind 1. The subscription is kept so it is disposed with the dialog.
                        ClickHandler clickHandler = new ClickHandler(0, this);
                        MultiStepHandler deleteErrorHandler = new MultiStepHandler(1, this);
                        CompositeDisposable disposables = this.disposables;
                        disposables.add(RxView.clicks(delete).subscribe(clickHandler::invoke, deleteErrorHandler::invoke));
                        // Confirms by button click or by the keyboard action of the text field.
                        Observable<Unit> confirmations = Observable.merge(RxView.clicks(button), RxTextView.editorActions(editText).map(actionId -> Unit.INSTANCE));
                        // Each confirmation is mapped to the trimmed field text (PurchaseActionHandler
                        // kind 1), filtered for non-blank text (PresenceMapper kind 0), then paired
                        // with the picked colour (ColorSelector kind 0). Results reach
                        // ActionHandler kind 0, and errors reach ErrorHandler kind 0, both aimed at
                        // this fragment.
                        PurchaseActionHandler textMapper = new PurchaseActionHandler(1, binding);
                        PresenceMapper inputPredicate = new PresenceMapper(0);
                        ColorSelector inputMapper = new ColorSelector(0, binding);
                        ActionHandler actionHandler = new ActionHandler(0, this);
                        ErrorHandler errorHandler = new ErrorHandler(0, this);
                        // Because this subscription lives in disposables, confirmations that
                        // arrive after dismissal no longer reach the success or error handler.
                        disposables.add(confirmations
                                .map(textMapper::invoke)
                                .filter(text -> (Boolean) inputPredicate.invoke(text))
                                .map(inputMapper::invoke)
                                .subscribe(actionHandler::invoke, errorHandler::invoke));
                        button.setTextColor(customTabColors.getContrastColor());
                        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(customTabColors.getOnColor()));
                        // On each text change, InventoryHandler kind 0 enables the confirm button
                        // only while the text is not blank. The filter in the confirmation chain
                        // keeps blank names out, and this keeps the button state in line with it.
                        disposables.add(RxTextView.textChanges(editText).subscribe(new InventoryHandler(0, binding)::invoke));
                        Color color = args.color;
                        // Falls back to a random player colour when none was passed in.
                        int initialColor = color != null ? color.value : ((PresetColor) CollectionsKt.random(PresetColor.getEntries(), Random.Default)).color;
                        // The pick callback does nothing here. The colour is taken from the picker
                        // through the binding when a confirmation is mapped.
                        colorPicker.bind(customTabColors, picked -> Unit.INSTANCE, initialColor);
                        editText.setHint(args.hint);
                        // Caps typed input at args.maxLength characters. A prefilled name is set
                        // after this, so the filter applies to it as well.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(args.maxLength)});
                        button.setText(args.button);
                        // The field is prefilled only when the name is not blank. Otherwise it
                        // stays empty and the hint shows.
                        String name = args.name;
                        if (name != null && !StringsKt.isBlank(name)) {
                            editText.setText(name);
                            editText.setSelection(name.length());
                        }
                        // After a 300 ms delay, DelayedRunnable kind 0 posts a show-keyboard task
                        // onto the edit text, so the keyboard opens after the dialog is laid out.
                        editText.postDelayed(new DelayedRunnable(0, binding), 300L);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, getTheme());
                        builder.setView(root);
                        Dialog dialog = builder.create();
                        // The dialog is shown here, before DialogFragment receives it.
                        dialog.show();
                        return dialog;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup above returned null, and the message carries the resource
        // name of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        this.disposables.dispose();
    }
}
