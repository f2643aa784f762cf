/*
 * Referenced by CorePreferences.getToolbarColor as the stored toolbar choice.
 */
package app.theme

/**
 * What the toolbar is coloured with. ThemingColors picks the pair by ordinal, so the order counts.
 */
enum class ToolbarColor {
  COLOR_SECONDARY,
  BACKGROUND,
  BACKGROUND_LIGHT,
  BACKGROUND_DARK,
}
