/*
 * A sound stream entry of the sheet, labelled by nameResTitle; the same SoundChannel values pick
 * the stream of notification channels.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import audio.SoundChannel
import util.nameResTitle

data class SoundChannelAction(
  override val target: SoundChannel,
  override val selected: Boolean,
) : EnumAction<SoundChannel>() {
  override fun getLabel(context: Context) = target.nameResTitle(context)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<SoundChannelAction> {
      // Reads the constant name, then the flag written as 1 for selected; any other int reads as
      // unselected.
      override fun createFromParcel(source: Parcel) = SoundChannelAction(SoundChannel.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<SoundChannelAction>(size)
    }
  }
}
