/*
 * Maps each FontSize to its string resource and reads the localized text from the context; a new
 * size won't compile without a case here.
 */
package formatting

import android.content.Context
import com.vanniktech.feature.preferences.FontSize
import com.vanniktech.wizard.R

fun FontSize.displayName(context: Context): String = context.getString(
  when (this) {
    FontSize.SUPER_SMALL -> R.string.font_size_super_small
    FontSize.SMALL -> R.string.font_size_small
    FontSize.MEDIUM -> R.string.font_size_medium
    FontSize.LARGE -> R.string.font_size_large
    FontSize.SUPER_LARGE -> R.string.font_size_super_large
  },
)
