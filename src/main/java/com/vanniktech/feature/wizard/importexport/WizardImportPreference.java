/*
 * Adds a settings entry keyed "WizardImport" that stores no value of its own and takes its title
 * from a string resource. The click is handed to a PreferenceHandler built from the context, and
 * activity results reach this entry separately through onActivityResult.
 */
package com.vanniktech.feature.wizard.importexport;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PreferenceHandler;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;
import com.vanniktech.wizard.WizardSettingsActivity;

import results.ActivityResultListener;

import io.reactivex.rxjava3.disposables.Disposable;

import importing.ImportResultHandler;
import com.vanniktech.wizard.R;

public final class WizardImportPreference extends VanniktechPreference implements ActivityResultListener {
    public WizardImportPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setKey("WizardImport");
        setPersistent(false);
        setTitle(context.getString(R.string.wizard_import));
        setOnPreferenceClickListener(new PreferenceHandler(5, context));
    }

    @Override
    public final Disposable onActivityResult(WizardSettingsActivity activity, int requestCode, int resultCode, Intent intent) {
        // The request and result codes are not checked here; all four arguments go to
        // ImportResultHandler, and its Disposable is returned to the caller.
        return ImportResultHandler.handle(activity, requestCode, resultCode, intent);
    }
}
