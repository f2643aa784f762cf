package com.vanniktech.feature.preferences

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.vanniktech.feature.configureActivity
import com.vanniktech.feature.metaphorOnBelt
import com.vanniktech.feature.preferences.databinding.ActivityColorPreferencePickerBinding
import common.setStyledTitle
import extensions.coalesce
import menus.setupMenu
import theme.Theming
import app.ui.BaseActivity
import ui.ColorItem
import ui.ItemDiffCallback
import ui.homeAsUpIndicator
import ui.screenWidth
import ui.showReviewDialog
import kotlin.math.floor

/**
 * Lists the colors passed under "arg-colors" as a grid, followed by a custom-color entry. Every
 * choice is handed to the app's ColorPreferencePickerDelegate.
 */
class ColorPreferencePickerActivity : BaseActivity() {
  /**
   * One delegate is shared by every inner grid adapter. Tapping a circle opens the picker seeded
   * with that circle's color.
   */
  private val colorAdapterDelegate = adapterDelegate<ColorItem, Any>(R.layout.item_circle) {
    itemView.setOnClickListener {
      launchColorPicker(item.color)
    }
  }

  lateinit var theming: Theming

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityColorPreferencePickerBinding.inflate(layoutInflater)
    val root = binding.root

    // theming must be assigned before backgroundTint is read on the next step.
    theming = metaphorOnBelt().theming(this)

    root.setBackgroundColor(theming.backgroundTint)

    setContentView(root)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.setStyledTitle(getString(R.string.view_preferences_theme))
    supportActionBar?.setDisplayHomeAsUpEnabled(showReviewDialog)
    supportActionBar?.setHomeAsUpIndicator(homeAsUpIndicator())

    configureActivity(this)

    // Items are compared by plain equality, so a changed span count or color list counts as a new
    // item.
    val diffCallback = ItemDiffCallback<ColorPickerItem> { oldItem, newItem -> oldItem == newItem }
    val colorsBinder = adapterDelegate<ColorsItem, ColorPickerItem>(R.layout.item_colors) {
      val colorsAdapter = ListDelegationAdapter<List<Any>>(colorAdapterDelegate)
      val colorsList = itemView as RecyclerView
      colorsList.adapter = colorsAdapter

      bind {
        // The layout manager is replaced on each bind so the grid uses that item's span count.
        // GridLayoutManager needs at least 1.
        colorsList.layoutManager = GridLayoutManager(context, item.spanCount)
        colorsAdapter.items = item.colors
        colorsAdapter.notifyDataSetChanged()
      }
    }
    val customColorBinder = adapterDelegate<CustomColorItem, ColorPickerItem>(R.layout.item_custom_color) {
      itemView.setOnClickListener {
        launchColorPicker(ColorItem.DEFAULT)
      }
    }
    val adapter = AsyncListDifferDelegationAdapter(diffCallback, colorsBinder, customColorBinder)

    binding.recyclerView.adapter = adapter

    // Number of color circles that fit into one row.
    val spacing = resources.getDimension(R.dimen.color_picker_spacing)
    // For example, a 1080 screen with padding 16, size 48 and spacing 8 gives floor((1080 - 32) /
    // 56) = floor(18.7) = 18 circles per row.
    val width = floor((screenWidth() - resources.getDimension(R.dimen.color_picker_padding) * 2) / (resources.getDimension(R.dimen.color_picker_size) + spacing))
        .toInt()

    // A missing intent or extra yields an empty grid, but the custom-color entry is still shown.
    val colors = intent?.getParcelableArrayListExtra<ColorItem>("arg-colors") ?: emptyList()

    // The grid always comes first and the custom entry last.
    adapter.setItems(listOf(ColorsItem(width, colors), CustomColorItem))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.color, menu)

    menu.setupMenu(this)

    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.colorPicker -> {
      launchColorPicker(ColorItem.DEFAULT)
      true
    }

    android.R.id.home -> {
      finish()
      true
    }

    else -> super.onOptionsItemSelected(item)
  }

  private fun launchColorPicker(action: Int) {
    // The application object must implement ColorPreferencePickerDelegate, or this cast throws.
    val delegate = applicationContext as ColorPreferencePickerDelegate
    val disposable = delegate.createPicker(this, action)
    // The disposable returned by the picker is combined into disposables rather than dropped.
    disposables coalesce disposable
  }

  companion object {
    const val DEFAULT_REQUEST_CODE = 0
  }
}
