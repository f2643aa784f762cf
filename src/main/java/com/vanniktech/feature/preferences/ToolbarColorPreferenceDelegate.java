/*
 * getToolbarColors reads the current value, and setToolbarColor applies a new one for an activity
 * and returns a Disposable for that work.
 */
package com.vanniktech.feature.preferences;

import app.theme.ToolbarColor;
import app.ui.BaseActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implemented by the Application: the toolbar color in use, and how a new one is applied.
 */
public interface ToolbarColorPreferenceDelegate {
  ToolbarColor getToolbarColors();

  Disposable setToolbarColor(BaseActivity activity, ToolbarColor toolbarColor);
}
