/*
 * Wraps a single view that is both the binding's root and the language row.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.languages.LocaleEntryView;

/**
 * Binding of a language row (layout item_locale), whose root is the row itself.
 */
public final class LocaleEntryBinding implements ViewBinding {
  public final LocaleEntryView root;

  public LocaleEntryBinding(LocaleEntryView root) {
    this.root = root;
  }

  @Override
  public LocaleEntryView getRoot() {
    return root;
  }
}
