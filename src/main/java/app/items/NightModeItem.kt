/*
 * A parcelable row of the night mode sheet. Its label comes from ViewBinder, a check icon marks
 * the entry in use, and a parcel stores the behavior's name followed by a 0 or 1 flag.
 */
package app.items

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.binding.ViewBinder
import app.nightmode.NightModeBehavior
import app.ui.ActionItem
import com.vanniktech.wizard.R

/**
 * One night mode choice; [selected] marks the one in use.
 */
data class NightModeItem(
  @JvmField val behavior: NightModeBehavior,
  @JvmField val selected: Boolean,
) : ActionItem {
  override fun getLabel(context: Context): String = ViewBinder.getLabel(behavior, context)

  /**
   * 0 means no icon, and ActionBinder then hides the icon view.
   */
  override fun getIconResId() = if (selected) R.drawable.ic_check else 0

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The name is written before the flag, and createFromParcel reads them back in the same order.
    dest.writeString(behavior.name)
    dest.writeInt(if (selected) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<NightModeItem> {
      // valueOf throws when a parcelled name matches no current constant, and a null string fails
      // the !! check.
      override fun createFromParcel(source: Parcel) = NightModeItem(NightModeBehavior.valueOf(source.readString()!!), source.readInt() == 1)

      override fun newArray(size: Int) = arrayOfNulls<NightModeItem>(size)
    }
  }
}
