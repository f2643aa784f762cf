/*
 * Builds the data settings group: a category titled from a string resource that, once attached to
 * a preference hierarchy, creates and adds the import, export and delete entries in that order.
 * Each child gets the category's context and the AttributeSet kept from construction.
 */
package com.vanniktech.feature.wizard.importexport;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreferenceCategory;

import androidx.preference.PreferenceManager;
import com.vanniktech.wizard.R;

public final class WizardPreferenceCategory extends VanniktechPreferenceCategory {
    public final AttributeSet attributes;

    public WizardPreferenceCategory(Context context) {
        // Mask 2 marks the attribute set as not given, so the next constructor replaces it with
        // null.
        this(context, null, 2, null);
    }

    public WizardPreferenceCategory(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public WizardPreferenceCategory(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept so the preferences added in onAttachedToHierarchy receive the same attributes.
        this.attributes = attributeSet;
        setTitle(getContext().getString(R.string.wizard_settings_category_data));
    }

    @Override
    public final void onAttachedToHierarchy(PreferenceManager preferenceHost) {
        // super runs first so the category already holds its PreferenceManager before
        // addPreference passes it on to each child.
        super.onAttachedToHierarchy(preferenceHost);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AttributeSet attributeSet = this.attributes;
        addPreference(new WizardImportPreference(context, attributeSet));
        addPreference(new WizardExportPreference(context, attributeSet));
        addPreference(new WizardDeletePreference(context, attributeSet));
    }
}
