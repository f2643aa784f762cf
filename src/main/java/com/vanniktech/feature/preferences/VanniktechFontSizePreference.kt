/*
 * A drop-down preference for font size, read from the application context cast to
 * FontSizePreferenceProvider. Every FontSize entry is offered, with the current one marked. A
 * selection passes the size's value to callChangeListener and then updates the summary.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import formatting.displayName
import app.ui.ActionItem
import app.ui.SheetLayout

class VanniktechFontSizePreference(context: Context, attrs: AttributeSet?) : VanniktechDropDownPreference(context, attrs) {
  init {
    val currentFontSize = (this.context.applicationContext as FontSizePreferenceProvider).fontSize
    summary = currentFontSize.displayName(this.context)
  }

  override fun buildItems() = (context.applicationContext as FontSizePreferenceProvider)
      .fontSize
      .let { currentFontSize ->
        FontSize.entries
            .map {
              FontSizeAction(it, it == currentFontSize)
            }
      }

  override fun configureLayout() = SheetLayout.VERTICAL

  override fun onActionSelected(action: ActionItem) {
    if (action is FontSizeAction) {
      val fontSize = action.target
      // The boolean from callChangeListener is ignored, so the summary changes even when a
      // listener rejects the value.
      callChangeListener(fontSize.value)
      summary = fontSize.displayName(context)
    } else {
      error("Should never happen.")
    }
  }
}
