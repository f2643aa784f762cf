/*
 * Two static helpers for settings screens: one colours a preference row's title and summary from
 * the screen's colors, and the other turns a night-mode choice into its label.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import app.nightmode.NightModeBehavior;
import app.theme.CustomTabColors;

import com.vanniktech.wizard.R;

/**
 * Gives preference rows the colors of the screen they are shown on.
 */
public final class ViewBinder {
  private ViewBinder() {
  }

  public static void bind(CustomTabColors colors, PreferenceViewHolder holder) {
    int textColor = colors.getTextColor();
    View title = holder.findViewById(android.R.id.title);
    // findViewById may return null or another view type; either way instanceof fails and the view
    // is left alone.
    if (title instanceof TextView) {
      ((TextView) title).setTextColor(textColor);
    }
    View summary = holder.findViewById(android.R.id.summary);
    // The summary gets a tinted version of the title colour.
    if (summary instanceof TextView) {
      ((TextView) summary).setTextColor(colors.getTintedColor(textColor));
    }
  }

  public static String getLabel(NightModeBehavior behavior, Context context) {
    switch (behavior) {
      case LIGHT:
        return context.getString(R.string.night_mode_light);
      case DARK:
        return context.getString(R.string.night_mode_dark);
      // Any other behaviour value falls back to the follow-system label.
      default:
        return context.getString(R.string.night_mode_follow_system);
    }
  }
}
