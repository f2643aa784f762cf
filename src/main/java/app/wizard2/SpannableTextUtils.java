/*
 * Helpers that turn wizard data into UI form. A WizardPlayer becomes an adapter list row, and a
 * list of WizardText parts becomes styled text in a TextView. setSpannedText builds every span
 * first, then clears the view and appends the spans in order. Because of that order, an exception
 * while building leaves the view's old text in place.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import app.ui.ActionItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpannableTextUtils {
    /**
     * The player's id is the row key and its name the label; the player itself is kept as the
     * row's item. The adapter draws no icon, so none is given.
     */
    public static final ActionItemAdapter.AdapterRow.ListItem<WizardPlayer> toBoundItem(WizardPlayer playerRecord) {
        Intrinsics.checkNotNullParameter(playerRecord, "<this>");
        return new ActionItemAdapter.AdapterRow.ListItem<>(playerRecord.id, playerRecord.name, null, playerRecord);
    }

    /**
     * texts must hold only WizardTextNormal or WizardTextTinted parts. Any other WizardText throws
     * NoWhenBranchMatchedException.
     */
    public static final void setSpannedText(ArrayList texts, TextView textView) {
        Context context = textView.getContext();
        ArrayList spans = new ArrayList();
        // A view with no context is rejected at the start with NullPointerException, before any
        // text is read.
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        Iterator textIterator = texts.iterator();
        while (textIterator.hasNext()) {
            WizardText wizardText = (WizardText) textIterator.next();
            if (wizardText instanceof WizardTextNormal) {
                String text = ((WizardTextNormal) wizardText).text;
                if (text == null) {
                    throw new NullPointerException("text == null");
                }
                spans.add(new SpannableString(text));
            } else if (wizardText instanceof WizardTextTinted) {
                WizardTextTinted wizardTextTinted = (WizardTextTinted) wizardText;
                String tintedText = wizardTextTinted.text;
                if (tintedText == null) {
                    throw new NullPointerException("text == null");
                }
                SpannableString spannableString = new SpannableString(tintedText);
                // The tint covers the whole string, from 0 to its length. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end does not take
                // the tint.
                spannableString.setSpan(new ForegroundColorSpan(wizardTextTinted.color), 0, spannableString.length(), 33);
                spans.add(spannableString);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // A part flagged as a new line gets a separate newline appended after it. For example,
            // "Bob" flagged, then "12", shows Bob and 12 on two lines.
            if (wizardText.isNewLine()) {
                spans.add(new SpannableString("\n"));
            }
        }
        // Highlight color 0 is fully transparent, so selected text shows no highlight. Setting
        // null text first empties the view before the appends.
        textView.setHighlightColor(0);
        textView.setText((CharSequence) null);
        Iterator spanIterator = spans.iterator();
        while (spanIterator.hasNext()) {
            textView.append((Spannable) spanIterator.next());
        }
    }
}
