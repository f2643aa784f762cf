/*
 * Shows a single-line text dialog and publishes the confirmed, trimmed text. onCreateDialog binds
 * the inflated layout by hand and wires two Rx subscriptions. One enables or tints the button as
 * the text changes. The other takes the first accepted confirmation from a button click or
 * keyboard action. It then configures the input and shows the dialog; onDismiss disposes both
 * subscriptions through one CompositeDisposable.
 */
package app.wizard;

import app.billing.WizardActionHandler;
import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TextCapitalization;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.vanniktech.ui.Divider;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.ScrollView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import core.Components;

import dialogbindings.NameDialogBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.SingleSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.vanniktech.wizard.R;

/**
 * Text-input dialog. name, maxLength, hint, buttonText and capitalization are read only when
 * onCreateDialog builds the dialog, so they must be set before then.
 */
public final class PlayerNameDialogFragment extends DialogFragment {

    /**
     * A SingleSubject delivers at most one success or error, and replays it to subscribers that
     * arrive later.
     */
    public final SingleSubject<String> resultSubject = SingleSubject.create();
    /**
     * Holds both subscriptions made in onCreateDialog. They are disposed in onDismiss, so neither outlives the
     * dialog.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A null or blank name hides both the title and the divider.
     */
    public String name;
    /**
     * Default limit of 24 characters, enforced by a LengthFilter on the edit text.
     */
    public int maxLength = 24;
    public String hint;
    public String buttonText;
    /**
     * Default capitalization; it is mapped to an input type through its ordinal.
     */
    public TextCapitalization capitalization = TextCapitalization.TEXT_CAP_WORDS;

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {

        // The host activity supplies the theme colors and the context for the AlertDialog.Builder.
        final BaseActivity baseActivity = ContextExtensionsKt.getHostActivity(requireContext());
        // Inflated with a null parent and not attached, so the root becomes the dialog's content
        // view.
        final View view = getLayoutInflater().inflate(R.layout.dialog_single_line_edit_text, null, false);
        // id always holds the view being looked up next, so when a lookup fails the exception
        // below names the first missing view.
        int id = R.id.dialog_divider;
        final Divider divider = (Divider) ViewBindings.findChildViewById(view, R.id.dialog_divider);
        if (divider != null) {
            id = R.id.dialog_button;
            final PrimaryTextView primaryButton = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_button);
            if (primaryButton != null) {
                id = R.id.edit_text;
                final EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
                if (editText != null) {
                    id = R.id.dialog_message;
                    final PrimaryTextView messageTextView = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_message);
                    if (messageTextView != null) {
                        id = R.id.dialog_scroll;
                        final ScrollView messageScrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.dialog_scroll);
                        if (messageScrollView != null) {
                            id = R.id.dialog_title;
                            final PrimaryTextView titleTextView = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.dialog_title);
                            if (titleTextView != null) {
                                // The layout's root must be a LinearLayout, otherwise this cast
                                // throws ClassCastException.
                                final LinearLayout root = (LinearLayout) view;
                                final NameDialogBinding binding = new NameDialogBinding(root, divider, primaryButton, editText,
                                        messageTextView, messageScrollView, titleTextView);
                                final CustomTabColors colors = Components.theme(baseActivity);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                // The background color is resolved using the theme's current night
                                // flag.
                                root.setBackgroundColor(colors.themingColors.backgroundColors.resolve(colors.night));
                                final String name = this.name;
                                // A null or "  " name hides the title; "Player 1" shows it.
                                titleTextView.setVisibility(name != null && !StringsKt.isBlank(name) ? View.VISIBLE : View.GONE);
                                titleTextView.setText(this.name);
                                // Must follow the title's visibility change, since the divider
                                // copies it.
                                divider.setVisibility(titleTextView.getVisibility());
                                // This dialog shows no message, so the message text and its scroll
                                // container are hidden and the text cleared.
                                messageScrollView.setVisibility(View.GONE);
                                messageTextView.setVisibility(View.GONE);
                                messageTextView.setText(null);

                                // Enables the primary button depending on the trimmed input.
                                final WizardActionHandler actionHandler = new WizardActionHandler(1, this);
                                // Each text change is checked by WizardActionHandler kind 1 and fed
                                // to ViewBinderFunction kind 0, which enables or tints the primary
                                // button.
                                final ViewBinderFunction buttonUpdater = new ViewBinderFunction(binding, 0, colors);
                                final Disposable enabledSubscription = RxTextView.textChanges(editText)
                                        .map(text -> StringsKt.trim(text.toString()).toString())
                                        .map(actionHandler::invoke)
                                        .subscribe(buttonUpdater::invoke);
                                final CompositeDisposable disposables = this.disposables;
                                disposables.add(enabledSubscription);

                                // Emits the entered text once on a button click or editor action.
                                final Observable<Unit> confirmations = Observable.merge(RxView.clicks(primaryButton), RxTextView.editorActions(editText).map(actionId -> Unit.INSTANCE));
                                // Each confirmation becomes the trimmed input (LeaderboardSetter
                                // kind 0) and is then filtered through MultiActionHandler kind 0.
                                // The first one that passes goes to ResponseHandler kind 0, errors
                                // go to ResultMapper kind 0.
                                final LeaderboardSetter textReader = new LeaderboardSetter(0, binding);
                                final MultiActionHandler dialogPredicate = new MultiActionHandler(0, this);
                                final ResponseHandler resultHandler = new ResponseHandler(this, 0, binding);
                                final ResultMapper errorHandler = new ResultMapper(this, 0, binding);
                                // Confirmations that fail the filter are dropped without ending
                                // the stream, so the user can edit and confirm again. firstElement
                                // ends the stream after the first passing text, so later clicks do
                                // nothing.
                                final Disposable resultObserver = confirmations
                                        .map(textReader::invoke)
                                        .filter(text -> (Boolean) dialogPredicate.invoke(text))
                                        .firstElement()
                                        .subscribe(new PrivacyPolicyOpener(resultHandler), errorHandler::invoke);
                                disposables.add(resultObserver);

                                final TextCapitalization capitalization = this.capitalization;
                                Intrinsics.checkNotNullParameter(capitalization, "<this>");
                                // Maps the capitalization option to an input type.
                                int inputType;
                                // The switch depends on the declaration order of
                                // TextCapitalization, so reordering or adding constants changes or
                                // breaks the mapping. An ordinal outside 0 to 7 throws
                                // NoWhenBranchMatchedException.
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
                                // Replaces any existing filters with a single length limit, so
                                // pasted text longer than maxLength is cut off.
                                editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
                                // A null hint leaves the field without hint text.
                                editText.setHint(hint);
                                final String label = buttonText;
                                // When buttonText is set, it replaces the button label. Otherwise
                                // the layout's label stays.
                                if (label != null) {
                                    primaryButton.setText(label);
                                }
                                // Runs ViewPostRunnable with the binding about 300 ms later, on
                                // the edit text's message queue.
                                editText.postDelayed(new ViewPostRunnable(binding), 300L);
                                // getTheme() passes the fragment's dialog theme to the
                                // AlertDialog.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, getTheme());
                                builder.setView(root);
                                final Dialog dialog = builder.create();
                                // The dialog is shown here, before it is returned to the fragment
                                // machinery.
                                dialog.show();
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked id into a
        // resource name for the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // A null dialog throws here, before super.onDismiss runs.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after super.onDismiss, disposing both subscriptions made in onCreateDialog.
        this.disposables.dispose();
    }

}
