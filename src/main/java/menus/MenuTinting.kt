/*
 * Resolves one colour from the themed toolbar colours and the night flag, then replaces each
 * item's icon with a tinted wrapper.
 */
package menus

import android.view.Menu
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.BaseActivity
import app.wizard2.WizardUtils

/**
 * Tints the icons of a toolbar menu with the toolbar's content colour.
 */
object MenuTinting {
  @JvmStatic fun tint(menu: Menu, activity: BaseActivity) {
    val theme = WizardUtils.appComponent(activity).themedTabColors(activity)
    val color = theme.toolbarColors.resolve(theme.night)
    for (index in 0 until menu.size()) {
      val item = menu.getItem(index)
      val icon = item.icon ?: continue
      // mutate keeps the tint off other uses of the same drawable, which share state by default.
      val tinted = DrawableCompat.wrap(icon.mutate())
      DrawableCompat.setTint(tinted, color)
      item.icon = tinted
    }
  }
}
