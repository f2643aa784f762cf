/*
 * Adds a settings entry keyed "WizardExport" that stores no value of its own and takes its title
 * from a string resource. A click runs ExportHelper's export against the activity hosting the
 * context, adds the returned subscription to subscriptions, and returns true so the click counts
 * as handled.
 */
package com.vanniktech.feature.wizard.importexport;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ContextExtensionsKt;
import transfer.ExportHelper;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;
import com.vanniktech.wizard.R;

public final class WizardExportPreference extends VanniktechPreference {
    public WizardExportPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setKey("WizardExport");
        setPersistent(false);
        setTitle(context.getString(R.string.wizard_export));
        // The export runs while the preference is shown; leaving the screen stops it.
        setOnPreferenceClickListener(preference -> {
            subscriptions.add(new ExportHelper().export(ContextExtensionsKt.getHostActivity(context)));
            return true;
        });
    }
}
