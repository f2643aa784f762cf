/*
 * Shows a grid of the colors passed in the intent's "arg-colors" extra, followed by a row for
 * picking a custom color. The outer list uses an async differ with two delegates: one draws the
 * whole color list as a nested grid, the other is the single custom-color row. A tap on a circle,
 * on the custom row or on the menu's colorPicker item goes through launchColorPicker, which gets a
 * picker from the application context. onColorSelected stores the chosen color in the settings
 * store and closes the screen.
 */
package com.vanniktech.feature.preferences

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.theme.CustomTabColors
import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.ui.Color
import app.wizard2.WizardUtils
import com.vanniktech.feature.preferences.databinding.ActivityColorPreferencePickerBinding
import com.vanniktech.wizard.R
import display.SystemBars
import io.reactivex.rxjava3.kotlin.plusAssign
import menus.MenuTinting
import kotlin.math.floor

class ColorPreferencePickerActivity : BaseActivity() {
  /**
   * Delegate for a single circle in the nested grid; its click starts the picker from that
   * circle's own value, while the custom row and the menu item start from Color.BLACK.
   */
  @JvmField val colorAdapterDelegate = adapterDelegate<Color, Any>(R.layout.item_circle) {
    itemView.setOnClickListener {
      launchColorPicker(item.value)
    }

    bind {
      findViewById<ColorView>(R.id.circleColor).setColor(item.value)
    }
  }

  /**
   * Set in onCreate before anything reads it; reading it earlier throws, since it is lateinit.
   */
  lateinit var theming: CustomTabColors

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityColorPreferencePickerBinding.inflate(layoutInflater)
    val root = binding.root

    // Must be loaded before the background tint below is applied.
    theming = WizardUtils.appComponent(this).themedTabColors(this)

    root.setBackgroundColor(theming.getBackgroundTint())

    setContentView(root)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.title = getString(R.string.view_preferences_theme)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this))

    SystemBars.configure(this)

    // Equality decides both identity and content, so an item that changed counts as a removal plus
    // an insertion, not an update in place.
    val diffCallback = object : DiffUtil.ItemCallback<ColorPickerItem>() {
      override fun areItemsTheSame(oldItem: ColorPickerItem, newItem: ColorPickerItem) = oldItem == newItem

      override fun areContentsTheSame(oldItem: ColorPickerItem, newItem: ColorPickerItem) = oldItem == newItem
    }
    // The nested RecyclerView and its adapter are created once per view holder. bind sets a fresh
    // GridLayoutManager so a new span count takes effect, then swaps in the colors and redraws the
    // whole grid.
    val colorsBinder = adapterDelegate<ColorsItem, ColorPickerItem>(R.layout.item_colors) {
      val colorsAdapter = ListDelegationAdapter<List<Any>>(colorAdapterDelegate)
      val colorsList = itemView as RecyclerView
      colorsList.adapter = colorsAdapter

      bind {
        colorsList.layoutManager = GridLayoutManager(context, item.spanCount)
        colorsAdapter.items = item.colors
        colorsAdapter.notifyDataSetChanged()
      }
    }
    val customColorBinder = adapterDelegate<CustomColorItem, ColorPickerItem>(R.layout.item_custom_color) {
      itemView.setOnClickListener {
        launchColorPicker(Color.BLACK)
      }
    }
    val adapter = AsyncListDifferDelegationAdapter(diffCallback, colorsBinder, customColorBinder)

    binding.recyclerView.adapter = adapter

    // Number of color circles that fit into one row.
    val spacing = resources.getDimension(R.dimen.color_picker_spacing)
    // Example: a width of 1080 px, padding 16, size 48 and spacing 8 give (1080 - 32) / 56 = 18.7,
    // floored to 18 columns. coerceAtLeast(1) keeps one column on very narrow screens, since a
    // GridLayoutManager span count below 1 throws.
    val width = floor((resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.color_picker_padding) * 2) / (resources.getDimension(R.dimen.color_picker_size) + spacing))
        .toInt()
        .coerceAtLeast(1)

    // With no intent or no extra the grid is empty, but the custom-color row is still shown.
    val colors = intent?.getParcelableArrayListExtra<Color>("arg-colors") ?: emptyList()

    // The grid comes first and the custom-color row below it.
    adapter.setItems(listOf(ColorsItem(width, colors), CustomColorItem))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.color, menu)

    MenuTinting.tint(menu, this)

    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.colorPicker -> {
      launchColorPicker(Color.BLACK)
      true
    }

    // The up arrow finishes this activity instead of navigating to a parent.
    android.R.id.home -> {
      finish()
      true
    }

    else -> super.onOptionsItemSelected(item)
  }

  /**
   * A color picked right on this screen is saved as the app's color.
   */
  fun onColorSelected(color: Int) {
    // The int is wrapped in Color before storing, and finishing returns to the previous screen.
    WizardUtils.appComponent(this).settingsStore.color = Color(color)
    finish()
  }

  private fun launchColorPicker(color: Int) {
    // The application class must implement ColorPreferencePickerDelegate, or this cast throws
    // ClassCastException; the returned disposable is kept in the activity's disposables.
    val delegate = applicationContext as ColorPreferencePickerDelegate
    val disposable = delegate.createPicker(this, color)
    disposables += disposable
  }

  companion object {
    const val DEFAULT_REQUEST_CODE = 0
  }
}
