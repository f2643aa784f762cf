package com.vanniktech.feature.preferences

import app.ui.Color

/**
 * A row of ColorPreferencePickerActivity.
 */
sealed interface ColorPickerItem

/**
 * The grid of preset [colors], [spanCount] per row.
 */
data class ColorsItem(
  val spanCount: Int,
  val colors: List<Color>,
) : ColorPickerItem

/**
 * The entry that opens the picker for any color.
 */
data object CustomColorItem : ColorPickerItem
