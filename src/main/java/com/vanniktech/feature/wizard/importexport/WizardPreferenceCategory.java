package com.vanniktech.feature.wizard.importexport;

import jvminternal.DefaultConstructorMarker;
import jvminternal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreferenceCategory;

import o0.f_2;

public final class WizardPreferenceCategory extends VanniktechPreferenceCategory {
    public final AttributeSet attributes;

    public WizardPreferenceCategory(Context context) {
        this(context, null, 2, null);
    }

    /**
     * Default-argument bridge. When bit 2 of the mask is set, the given attribute set is replaced
     * with null.
     */
    public WizardPreferenceCategory(Context context, AttributeSet attributeSet, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet);
    }

    public WizardPreferenceCategory(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept so the child preferences created in u receive the same attributes as this category.
        this.attributes = attributeSet;
        I(y.getString(2131821025));
    }

    @Override
    public final void u(f_2 preferenceHost) {
        super.u(preferenceHost);
        Context context = this.y;
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AttributeSet attributeSet = this.attributes;
        L(new WizardImportPreference(context, attributeSet));
        L(new WizardExportPreference(context, attributeSet));
        L(new WizardDeletePreference(context, attributeSet));
    }
}
