/*
 * Base of sheet entries such as FontSizeAction and ToolbarColorAction. It supplies the check icon
 * and the parcel layout and leaves the label to subclasses.
 */
package com.vanniktech.feature.preferences

import android.os.Parcel
import app.ui.ActionItem
import com.vanniktech.wizard.R

/**
 * The check mark shown next to the chosen entry of a sheet (the same drawable ActionTextSize uses).
 */
internal const val SELECTED_ICON = R.drawable.ic_check

/**
 * One choice of a drop-down: an enum [target]; [selected] marks the one in use. It is parcelled as
 * the constant's name and the flag, which each subclass's CREATOR reads back.
 */
abstract class EnumAction<E : Enum<E>> : ActionItem {
  abstract val target: E
  abstract val selected: Boolean

  override fun getIconResId() = if (selected) SELECTED_ICON else 0

  override fun describeContents() = 0

  /**
   * The write order, name first and then 1 or 0, must match the read order of every subclass's
   * CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(target.name)
    dest.writeInt(if (selected) 1 else 0)
  }
}
