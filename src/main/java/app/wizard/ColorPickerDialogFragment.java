package app.wizard;

import bindings.Bindings;
import collections.ArraysKt;
import colors.ColorSelectionCallback;
import core.Pair;
import disposables.WizardDisposables;
import extensions.EditTexts;
import extensions.Extensions;
import extensions.ViewBindings;
import intrinsics.Intrinsics;
import observable.Observable;
import observable.ObservableSource;
import observers.LambdaObserver;
import operators.ObservableFilter;
import operators.ObservableMap;
import operators.ObservableWrapper;
import random.Random;
import reactive.BindingLambda;
import reactive.ConsumerWrapper;
import reactive.DialogLambda;
import reactive.ErrorConsumerWrapper;
import reactive.FunctionWrapper;
import reactive.SuccessConsumerWrapper;
import rx.DisposableKt;
import rx.MapperWrapper;
import rx.PredicateWrapper;
import strings.Strings;
import app.rx.subject.CompletableSubject;
import app.rx.subject.DialogStore;
import textchanges.TextChangesObservable;
import themes.Themes;
import app.theme.CustomTabColors;
import ui.Activities;
import app.ui.BaseActivity;
import app.ui.Color;
import ui.PlayerColor;
import ui.TextViewStyles;
import viewclicks.ViewClickObservable;
import app.coroutines.ViewUtilsKt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.v30;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.ui.view.ColorPickerView;

/**
 * Dialog for entering a name and choosing a colour. The confirmed pair goes out through
 * selectionSubject, and errors go out through its onError. Every subscription is added to
 * disposables and released on dismiss.
 */
public final class ColorPickerDialogFragment
extends androidx.fragment.app.j_2 {
    public final DialogStore<Pair<String, Color>> selectionSubject = new DialogStore<>();
    public final CompletableSubject relay = new CompletableSubject();
    public final WizardDisposables disposables = new WizardDisposables();

    @Override
    public final Dialog T(Bundle bundle) {
        BaseActivity activity = Activities.asBaseActivity(K());
        // The inflater is cached in h0 the first time it is needed.
        LayoutInflater layoutInflater = this.h0;
        if (layoutInflater == null) {
            layoutInflater = B(null);
            this.h0 = layoutInflater;
        }
        View view = layoutInflater.inflate(2131427400, null, false);
        // id is updated before each lookup, so a null result leaves id naming exactly the missing
        // view for the exception below.
        int id = 2131230868;
        ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(view, 2131230868);
        if (colorPicker != null) {
            id = 2131230903;
            TextIconView delete = (TextIconView) ViewBindings.findChildViewById(view, 2131230903);
            if (delete != null) {
                id = 2131230933;
                PrimaryTextView button = (PrimaryTextView) ViewBindings.findChildViewById(view, 2131230933);
                if (button != null) {
                    id = 2131230952;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131230952);
                    if (editText != null) {
                        LinearLayout root = (LinearLayout) view;
                        v30 binding = new v30(root, colorPicker, delete, button, editText);
                        CustomTabColors customTabColors = Themes.of(activity).colorsFor(activity);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        root.setBackgroundColor(customTabColors.themingColors.background.resolve(customTabColors.night));
                        // The arguments are required. A missing bundle entry or a value of another
                        // type fails at checkNotNull.
                        Parcelable parcelable = L().getParcelable("arg-data");
                        PlayerDialogArgs args = parcelable instanceof PlayerDialogArgs ? (PlayerDialogArgs) parcelable : null;
                        Intrinsics.checkNotNull(args);
                        Extensions.setVisible(delete, args.showDelete);
                        // Delete clicks go to ClickHandler kind 0 and errors go to DialogLambda.
                        // The subscription is kept so it is disposed with the dialog.
                        ViewClickObservable deleteClicks = ViewUtilsKt.clicks(delete);
                        ObservableSource deleteSource = new ObservableWrapper<>(deleteClicks);
                        ClickHandler clickHandler = new ClickHandler(0, this);
                        ConsumerWrapper deleteConsumer = new ConsumerWrapper(1, clickHandler);
                        DialogLambda dialogLambda = new DialogLambda(1, this);
                        ErrorConsumerWrapper deleteErrorConsumer = new ErrorConsumerWrapper(3, dialogLambda);
                        LambdaObserver deleteObserver = new LambdaObserver<>(deleteConsumer, deleteErrorConsumer);
                        deleteSource.subscribe(deleteObserver);
                        WizardDisposables disposables = this.disposables;
                        DisposableKt.plusAssign(disposables, deleteObserver);
                        // Confirms by button click or by the keyboard action of the text field.
                        Observable confirmations = Observable.merge(ViewUtilsKt.clicks(button), Bindings.editorActions(editText));
                        // Each confirmation is mapped to the field text, filtered by
                        // InputPredicate, then mapped by InputMapper. Results reach ActionHandler
                        // kind 0, and errors reach ErrorHandler kind 0, both aimed at this
                        // fragment.
                        BindingLambda bindingLambda = new BindingLambda(1, binding);
                        FunctionWrapper textMapper = new FunctionWrapper(1, bindingLambda);
                        ObservableMap texts = new ObservableMap<>(confirmations, textMapper);
                        InputPredicate inputPredicate = new InputPredicate(0);
                        PredicateWrapper predicateWrapper = new PredicateWrapper(2, inputPredicate);
                        ObservableFilter filteredTexts = new ObservableFilter<>(texts, predicateWrapper);
                        InputMapper inputMapper = new InputMapper(0, binding);
                        MapperWrapper mapperWrapper = new MapperWrapper(1, inputMapper);
                        ObservableMap selections = new ObservableMap<>(filteredTexts, mapperWrapper);
                        ObservableSource selectionSource = new ObservableWrapper<>(selections);
                        ActionHandler actionHandler = new ActionHandler(0, this);
                        SuccessConsumerWrapper selectionConsumer = new SuccessConsumerWrapper(1, actionHandler);
                        ErrorHandler errorHandler = new ErrorHandler(0, this);
                        ListenerAdapter errorConsumer = new ListenerAdapter(errorHandler);
                        LambdaObserver selectionObserver = new LambdaObserver<>(selectionConsumer, errorConsumer);
                        selectionSource.subscribe(selectionObserver);
                        DisposableKt.plusAssign(disposables, selectionObserver);
                        TextViewStyles.tintText(button, customTabColors.getContrastColor());
                        TextViewStyles.tintBackground(button, customTabColors.getOnColor());
                        // Keeps the enabled state of the binding's PrimaryTextView tied to whether
                        // the typed text is blank.
                        DisposableKt.plusAssign(disposables, DisposableKt.subscribeBy(new TextChangesObservable(editText), new InventoryHandler(0, binding)));
                        Color color = args.color;
                        // Falls back to a random player colour when none was passed in.
                        int initialColor = color != null ? color.value : ((PlayerColor) ArraysKt.random(PlayerColor.ENTRIES, Random.Default)).value;
                        colorPicker.bind(customTabColors, new ColorSelectionCallback(0), initialColor);
                        editText.setHint(args.hint);
                        // Caps input at args.maxLength characters. setFilters replaces any filters
                        // already on the field.
                        editText.setFilters((InputFilter[]) Bindings.listOf(new InputFilter.LengthFilter(args.maxLength))
                                .toArray(new InputFilter.LengthFilter[0]));
                        button.setText(args.button);
                        // The field is prefilled only when takeIfNotBlank returns a value.
                        // Otherwise it stays empty and the hint shows.
                        String name = Strings.takeIfNotBlank(args.name);
                        if (name != null) {
                            EditTexts.setTextAndMoveCursor(editText, name);
                        }
                        // The runnable runs on the main thread after this method returns, which is
                        // after dialog.show() below.
                        editText.postDelayed(new DelayedRunnable(0, binding), 300L);
                        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(activity, x0);
                        builder.a.q = root;
                        Dialog dialog = builder.a();
                        dialog.show();
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing. The message names its
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs after super.onDismiss. It disposes every subscription so no clicks, text changes or
        // results reach the fragment after dismissal.
        this.disposables.dispose();
    }
}
