/*
 * Sizes rise in steps of 2 sp from 12 to 20, in declaration order.
 */
package com.vanniktech.feature.preferences

/**
 * Text sizes the user can pick; [value] is the size in sp.
 */
enum class FontSize(
  @JvmField val value: Int,
) {
  SUPER_SMALL(12),
  SMALL(14),
  MEDIUM(16),
  LARGE(18),
  SUPER_LARGE(20),
}
