/*
 * Read-only access to the chosen FontSize, whose value gives the size in sp.
 */
package com.vanniktech.feature.preferences;

/**
 * Implemented by the Application: the font size in use.
 */
public interface FontSizePreferenceProvider {
  FontSize getFontSize();
}
