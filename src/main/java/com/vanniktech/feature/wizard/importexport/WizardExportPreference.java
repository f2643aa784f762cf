package com.vanniktech.feature.wizard.importexport;

import jvminternal.Intrinsics;

import clicks.ExportClickListener;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

public final class WizardExportPreference extends VanniktechPreference {
    /**
     * Context must be non-null; a string resource and the click listener are both taken from it.
     */
    public WizardExportPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        G("WizardExport");
        Q_3 = false;
        I(context.getString(2131820655));
        D = new ExportClickListener(this, 4, context);
    }
}
