/*
 * Switches the app's language when a language row is clicked. The target is the row's view holder,
 * read at click time.
 */
package app.locales;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

/**
 * Kind 0: switches the app to the language of the clicked row.
 */
public final class LocaleClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public LocaleClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // The cast expects the target to be a view holder whose current item is a LocaleRow.
    LocaleRow row = (LocaleRow) ((AdapterDelegateViewHolder) target).getItem();
    // A one-tag locale list is built from the row's language tag and handed to AppCompat, which
    // applies it to the whole app.
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(row.language.tag));
  }
}
