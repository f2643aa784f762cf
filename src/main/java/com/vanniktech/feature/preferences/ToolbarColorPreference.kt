/*
 * A drop-down preference for the toolbar color, read from and written through the application
 * context cast to ToolbarColorPreferenceDelegate. Every ToolbarColor entry is offered, with the
 * current one marked. A selection hands the host activity and the color to setToolbarColor and
 * keeps the returned disposable.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.wizard.R
import common.message
import io.reactivex.rxjava3.kotlin.plusAssign
import app.theme.ToolbarColor
import app.ui.ActionItem
import app.ui.SheetLayout
import app.ui.ContextExtensionsKt.getHostActivity

class ToolbarColorPreference : VanniktechDropDownPreference {
  /**
   * Code-only constructor; it passes null attributes to the two-argument one, where all setup
   * happens.
   */
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    key = "ToolbarColorPreference"
    isPersistent = false

    setTitle(context.getString(R.string.ToolbarColorPreference_title))

    // The application class must implement ToolbarColorPreferenceDelegate, or this cast throws.
    val currentColor = (this.context.applicationContext as ToolbarColorPreferenceDelegate).toolbarColors
    summary = currentColor.message(this.context)
  }

  override fun buildItems() = (context.applicationContext as ToolbarColorPreferenceDelegate)
      .toolbarColors
      .let { currentColor ->
        ToolbarColor.entries
            .map {
              ToolbarColorAction(it, it == currentColor)
            }
      }

  override fun configureLayout() = SheetLayout.VERTICAL

  override fun onActionSelected(action: ActionItem) {
    if (action !is ToolbarColorAction) {
      error("Should never happen.")
    }

    val disposable = (context.applicationContext as ToolbarColorPreferenceDelegate)
        .setToolbarColor(getHostActivity(context), action.target)

    // The disposable is added to subscriptions so the work started by setToolbarColor stays
    // tracked.
    subscriptions += disposable
  }
}
