package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.ActionItem
import formatting.displayName

/**
 * One choice of the drop-down; [selected] marks the one in use.
 */
data class FontSizeAction(
  @JvmField val target: FontSize,
  @JvmField val selected: Boolean,
) : ActionItem {
  override fun getLabel(context: Context) = target.displayName(context)

  override fun getIconResId() = if (selected) SELECTED_ICON else 0

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(target.name)
    dest.writeInt(if (selected) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<FontSizeAction> {
      override fun createFromParcel(source: Parcel) = FontSizeAction(FontSize.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<FontSizeAction>(size)
    }
  }
}
