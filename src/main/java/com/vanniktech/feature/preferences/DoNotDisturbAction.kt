package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.ActionItem
import extensions.toSummary

/**
 * One choice of the drop-down; [selected] marks the one in use.
 */
data class DoNotDisturbAction(
  @JvmField val target: DoNotDisturbState,
  @JvmField val selected: Boolean,
) : ActionItem {
  override fun getLabel(context: Context) = target.toSummary(context)

  override fun getIconResId() = if (selected) SELECTED_ICON else 0

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(target.name)
    dest.writeInt(if (selected) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<DoNotDisturbAction> {
      override fun createFromParcel(source: Parcel) = DoNotDisturbAction(DoNotDisturbState.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<DoNotDisturbAction>(size)
    }
  }
}
