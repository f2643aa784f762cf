/*
 * A toolbar color entry of the sheet, labelled by ToolbarColor.message and parcelled through
 * EnumAction as a name and a selected flag.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.theme.ToolbarColor
import common.message

data class ToolbarColorAction(
  override val target: ToolbarColor,
  override val selected: Boolean,
) : EnumAction<ToolbarColor>() {
  override fun getLabel(context: Context) = target.message(context)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ToolbarColorAction> {
      // valueOf throws IllegalArgumentException for a name that is not a ToolbarColor constant.
      override fun createFromParcel(source: Parcel) = ToolbarColorAction(ToolbarColor.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<ToolbarColorAction>(size)
    }
  }
}
