package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.ActionItem
import audio.SoundChannel
import util.nameResTitle

/**
 * One choice of the drop-down; [selected] marks the one in use.
 */
data class SoundChannelAction(
  @JvmField val target: SoundChannel,
  @JvmField val selected: Boolean,
) : ActionItem {
  override fun getLabel(context: Context) = target.nameResTitle(context)

  override fun getIconResId() = if (selected) SELECTED_ICON else 0

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(target.name)
    dest.writeInt(if (selected) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<SoundChannelAction> {
      override fun createFromParcel(source: Parcel) = SoundChannelAction(SoundChannel.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<SoundChannelAction>(size)
    }
  }
}
