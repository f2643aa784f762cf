package com.vanniktech.feature.preferences

/**
 * The check mark shown next to the chosen entry of a sheet (the same drawable ActionTextSize uses).
 */
internal const val SELECTED_ICON = 2131165481
