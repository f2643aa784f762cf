/*
 * An empty locale list clears the app-specific language, so AppCompat falls back to the system
 * locales and applies them again.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Lets the app follow the system language again.
 */
public final class SystemLanguageClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
  }
}
