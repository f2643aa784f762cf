/*
 * Maps each do-not-disturb state to its summary string.
 */
package extensions

import android.content.Context
import com.vanniktech.feature.preferences.DoNotDisturbState
import com.vanniktech.wizard.R

fun DoNotDisturbState.toSummary(context: Context): String = context.getString(
  when (this) {
    DoNotDisturbState.UNKNOWN -> R.string.do_not_disturb_unknown
    DoNotDisturbState.DISABLED -> R.string.do_not_disturb_disabled
    DoNotDisturbState.ENABLED -> R.string.do_not_disturb_enabled
  },
)
