package app.wizard;

import app.billing.ActionWrapper;
import app.billing.ValueMapper;
import app.billing.WizardActionHandler;
import app.binding.ViewBindings;
import app.rx.ConsumerWrapper;
import app.rx.FunctionWrapper;
import app.rx.InputFunctions;
import app.wiring.RxUtils;
import app.style.Logger;
import app.text.TextChanges;
import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.KeyedFunction;
import app.ui.TextCapitalization;
import app.util.Helpers;
import app.view.CloseableUtils;
import app.view.ViewBinder;
import app.widget.ViewClicks;

import com.vanniktech.ui.Divider;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.ScrollView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Text-input dialog. name, maxLength, hint, errorText and capitalization are read only when T
 * builds the dialog, so they must be set before then.
 */
public final class PlayerNameDialogFragment extends androidx.fragment.app.j_2 {

    public final o5.d_2<String> resultSubject = new o5.d_2<>();
    /**
     * Holds both subscriptions made in T. They are disposed in onDismiss, so neither outlives the
     * dialog.
     */
    public final W4.b_2 disposables = new W4.b_2();
    public String name;
    public int maxLength = 24;
    public String hint;
    public String errorText;
    public TextCapitalization capitalization = TextCapitalization.TEXT_CAP_WORDS;

    @Override
    public final Dialog T(final Bundle bundle) {

        final BaseActivity baseActivity = ContextExtensionsKt.getHostActivity(K());
        // The inflater is created once and cached in h0.
        LayoutInflater layoutInflater = this.h0;
        if (layoutInflater == null) {
            layoutInflater = B(null);
            this.h0 = layoutInflater;
        }
        final View view = layoutInflater.inflate(2131427403, null, false);
        // id is updated before each lookup, so the exception at the end names the first missing
        // view.
        int id = 2131230932;
        final Divider divider = (Divider) ViewBinder.findOptionalView(view, 2131230932);
        if (divider != null) {
            id = 2131230933;
            final PrimaryTextView primaryButton = (PrimaryTextView) ViewBinder.findOptionalView(view, 2131230933);
            if (primaryButton != null) {
                id = 2131230952;
                final EditText editText = (EditText) ViewBinder.findOptionalView(view, 2131230952);
                if (editText != null) {
                    id = 2131231079;
                    final PrimaryTextView messageTextView = (PrimaryTextView) ViewBinder.findOptionalView(view, 2131231079);
                    if (messageTextView != null) {
                        id = 2131231080;
                        final ScrollView messageScrollView = (ScrollView) ViewBinder.findOptionalView(view, 2131231080);
                        if (messageScrollView != null) {
                            id = 2131231349;
                            final PrimaryTextView titleTextView = (PrimaryTextView) ViewBinder.findOptionalView(view, 2131231349);
                            if (titleTextView != null) {
                                final LinearLayout root = (LinearLayout) view;
                                final ViewBindings binding = new ViewBindings(root, divider, primaryButton, editText,
                                        messageTextView, messageScrollView, titleTextView);
                                final CustomTabColors colors = Logger.get(baseActivity).colorsFor(baseActivity);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                root.setBackgroundColor(colors.themingColors.scheme.resolve(colors.night));
                                final String name = this.name;
                                // The title shows only for a non-null, non-blank name. The divider
                                // copies its visibility, so that step must run after this one.
                                CloseableUtils.setVisible(titleTextView, name != null && !StringsKt.isBlank(name));
                                titleTextView.setText(this.name);
                                divider.setVisibility(titleTextView.getVisibility());
                                // The message area starts hidden and empty.
                                CloseableUtils.setVisible(messageScrollView, false);
                                CloseableUtils.setVisible(messageTextView, false);
                                messageTextView.setText(null);

                                // Enables the primary button depending on the trimmed input.
                                final TextChanges textChanges = new TextChanges(editText);
                                final InputFunctions inputFunctions = new InputFunctions(2);
                                final ValueMapper valueMapper = new ValueMapper(1, inputFunctions);
                                // Each text change is mapped and fed to ViewBinderFunction kind 0,
                                // which enables or tints the primary button.
                                final g5.r_2 trimmedText = new g5.r_2<>(textChanges, valueMapper);
                                final WizardActionHandler actionHandler = new WizardActionHandler(1, this);
                                final ActionWrapper actionWrapper = new ActionWrapper(2, actionHandler);
                                final c5.f_2 enabledSubscription = RxUtils.subscribeBy(new g5.r_2<>(trimmedText, actionWrapper),
                                        new ViewBinderFunction(binding, 0, colors));
                                final W4.b_2 disposables = this.disposables;
                                // Added to disposables so that dismissing the dialog stops button
                                // updates.
                                RxUtils.addTo(disposables, enabledSubscription);

                                // Emits the entered text once on a button click or editor action.
                                final T4.e_2 confirmations = T4.e_2.g(ViewClicks.clicks(primaryButton), Helpers.textChanges(editText));
                                // Each confirmation becomes the trimmed input and is then filtered
                                // through DialogPredicate. Errors go to DialogErrorHandler.
                                final LeaderboardSetter textReader = new LeaderboardSetter(0, binding);
                                final FunctionWrapper functionWrapper = new FunctionWrapper(2, textReader);
                                final g5.r_2 confirmedText = new g5.r_2<>(confirmations, functionWrapper);
                                final DialogPredicate dialogPredicate = new DialogPredicate(0, this);
                                final KeyedFunction keyedFunction = new KeyedFunction(1, dialogPredicate);
                                final g5.k_2 filteredText = new g5.k_2<>(confirmedText, keyedFunction);
                                final T4.j_2 firstResult = new g5.i_2<>(filteredText);
                                final DialogResultHandler resultHandler = new DialogResultHandler(this, 0, binding);
                                final ResultConsumer resultConsumer = new ResultConsumer(resultHandler);
                                final DialogErrorHandler errorHandler = new DialogErrorHandler(this, 0, binding);
                                final ConsumerWrapper errorConsumer = new ConsumerWrapper(3, errorHandler);
                                final c5.e_2 resultObserver = new c5.e_2<>(resultConsumer, errorConsumer);
                                firstResult.a(resultObserver);
                                // Also registered, so dismissing the dialog before a result
                                // arrives cancels it.
                                RxUtils.addTo(disposables, resultObserver);

                                final TextCapitalization capitalization = this.capitalization;
                                Intrinsics.checkNotNullParameter(capitalization, "<this>");
                                // Maps the capitalization option to an input type.
                                int inputType;
                                // Keyed on ordinal, so reordering the TextCapitalization constants
                                // changes which input type is chosen. Ordinals above 7 throw.
                                switch (capitalization.ordinal()) {
                                    case 0:
                                        inputType = 8193;
                                        break;
                                    case 1:
                                        inputType = 17;
                                        break;
                                    case 2:
                                        inputType = 129;
                                        break;
                                    case 3:
                                        inputType = 32;
                                        break;
                                    case 4:
                                        inputType = 4098;
                                        break;
                                    case 5:
                                        inputType = 2;
                                        break;
                                    case 6:
                                        inputType = 12290;
                                        break;
                                    case 7:
                                        inputType = 8194;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                editText.setInputType(inputType);
                                // Replaces any existing filters. Input longer than maxLength (24
                                // by default) is cut off.
                                editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
                                editText.setHint(hint);
                                final String buttonText = errorText;
                                // When errorText is set, it replaces the button label. Otherwise
                                // the layout's label stays.
                                if (buttonText != null) {
                                    primaryButton.setText(buttonText);
                                }
                                // Focus handling is deferred by 300 ms, so it runs after show()
                                // below.
                                editText.postDelayed(new DelayedFocusRunnable(binding), 300L);
                                final androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(baseActivity, x0);
                                builder.a.q = root;
                                final Dialog dialog = builder.a();
                                // The dialog is shown here, before it is returned.
                                dialog.show();
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after super.onDismiss, disposing both subscriptions made in T.
        this.disposables.d();
    }

}
