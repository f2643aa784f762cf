/*
 * A font size entry of the sheet, labelled by FontSize.displayName and rebuilt by CREATOR from the
 * constant name and the selected flag.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import formatting.displayName

data class FontSizeAction(
  override val target: FontSize,
  override val selected: Boolean,
) : EnumAction<FontSize>() {
  override fun getLabel(context: Context) = target.displayName(context)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<FontSizeAction> {
      // readString must come before readInt, mirroring EnumAction.writeToParcel.
      override fun createFromParcel(source: Parcel) = FontSizeAction(FontSize.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<FontSizeAction>(size)
    }
  }
}
