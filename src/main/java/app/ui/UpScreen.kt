/*
 * Shared setup for a screen with a themed toolbar; the up icon depends on the transition the
 * activity was started with.
 */
package app.ui

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.theme.CustomTabColors
import app.wizard2.WizardUtils
import com.vanniktech.ui.Toolbar

/**
 * Shows [layout] on the palette's background, with its toolbar [toolbar] as the action bar, titled
 * [title] and with an up button. Returns the palette.
 */
fun BaseActivity.setUpScreen(@LayoutRes layout: Int, @IdRes toolbar: Int, title: String): CustomTabColors {
  // Must come first, so that findViewById can find the toolbar.
  setContentView(layout)

  val colors = WizardUtils.appComponent(this).themedTabColors(this)
  window.decorView.setBackgroundColor(colors.getBackgroundTint())

  // The title and up calls below need this step; before it, supportActionBar is null and the ?.
  // calls do nothing.
  setSupportActionBar(findViewById<Toolbar>(toolbar))
  supportActionBar?.title = title
  supportActionBar?.setDisplayHomeAsUpEnabled(true)
  supportActionBar?.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this))
  return colors
}
