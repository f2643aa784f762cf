/*
 * One do-not-disturb choice in a sheet, labelled by DoNotDisturbState.toSummary; CREATOR rebuilds
 * it from the name and flag that EnumAction writes.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import extensions.toSummary

data class DoNotDisturbAction(
  override val target: DoNotDisturbState,
  override val selected: Boolean,
) : EnumAction<DoNotDisturbState>() {
  override fun getLabel(context: Context) = target.toSummary(context)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<DoNotDisturbAction> {
      // valueOf throws on a name that is not a DoNotDisturbState constant, and a null string fails
      // the !! check.
      override fun createFromParcel(source: Parcel) = DoNotDisturbAction(DoNotDisturbState.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<DoNotDisturbAction>(size)
    }
  }
}
