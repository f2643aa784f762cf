/*
 * The returned Disposable lets the calling activity end the picker flow when it no longer needs
 * it.
 */
package com.vanniktech.feature.preferences;

import app.ui.BaseActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implemented by the Application: opens the color picker seeded with the given color and saves
 * the color that is picked.
 */
public interface ColorPreferencePickerDelegate {
  Disposable createPicker(BaseActivity activity, int color);
}
