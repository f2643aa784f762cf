/*
 * Maps each toolbar colour choice to its label string for the given context.
 */
package common

import android.content.Context
import app.theme.ToolbarColor
import com.vanniktech.wizard.R

fun ToolbarColor.message(context: Context): String = context.getString(
  when (this) {
    ToolbarColor.COLOR_SECONDARY -> R.string.toolbar_color_color_secondary
    ToolbarColor.BACKGROUND -> R.string.toolbar_color_background
    ToolbarColor.BACKGROUND_LIGHT -> R.string.toolbar_color_background_light
    ToolbarColor.BACKGROUND_DARK -> R.string.toolbar_color_background_dark
  },
)
