/*
 * Handles a preference click by opening a bottom sheet on the hosting activity. The preference
 * builds the items and the layout, and it is also passed as the listener that receives the choice.
 */
package app.dropdown;

import android.content.Context;

import androidx.preference.Preference;

import app.ui.ActionBottomSheetKt;
import app.ui.ContextExtensionsKt;

import com.vanniktech.feature.preferences.VanniktechDropDownPreference;

/**
 * Opens the preference's choices as a bottom sheet titled like the preference. The picked choice
 * goes back to the preference.
 */
public final class DropDownClickHandler implements Preference.OnPreferenceClickListener {
  public final Context context;
  public final VanniktechDropDownPreference preference;

  public DropDownClickHandler(Context context, VanniktechDropDownPreference preference) {
    this.context = context;
    this.preference = preference;
  }

  @Override
  public boolean onPreferenceClick(Preference it) {
    CharSequence title = preference.getTitle();
    // A null title becomes an empty string, so the sheet always gets a non-null title.
    ActionBottomSheetKt.show(ContextExtensionsKt.getHostActivity(context), title == null ? "" : title.toString(), preference.buildItems(), preference, preference.configureLayout());
    // Returning true marks the click as handled, so no further click handling of the preference
    // runs.
    return true;
  }
}
