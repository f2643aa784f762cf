/*
 * Gives read-only access to the install id and the appearance settings. Nothing here writes them,
 * so implementations own the storage and the defaults.
 */
package app.core;

import app.nightmode.NightModeBehavior;
import app.theme.ToolbarColor;
import app.ui.Color;

/**
 * The preferences every app of this maker keeps: install id and appearance.
 */
public interface CorePreferences {
    String getUuid();

    NightModeBehavior getNightMode();

    ToolbarColor getToolbarColor();

    /** The chosen theme color, or null for the default. */
    Color getColor();
}
