/*
 * Parcelable so an entry can travel in a Bundle; its label is resolved against a Context each
 * time.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;

/**
 * One entry of an action bottom sheet: its text and an optional icon (0 for none).
 */
public interface ActionItem extends Parcelable {
  String getLabel(Context context);

  int getIconResId();
}
