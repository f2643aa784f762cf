/*
 * Exposes a theme's colors for one night flag by building a ThemingColors from a single tint and
 * caching the pairs it needs. The constructor passes the tint as both palette tints, so background
 * and secondary colors always match, then derives the toolbar content pairs through the palette's
 * contrast helpers. Each getter resolves a stored or freshly built ColorPair with the stored night
 * flag, and toString renders the whole palette as a multi-line report for that flag. All state is
 * final and set in the constructor, so an instance never changes after creation.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.Color;

/**
 * Resolves a ThemingColors palette for one night flag. Equality and hash use only colorMode,
 * night, the tints, isOled and toolbarColor, because every pair is derived from those.
 */
public final class CustomTabColors implements ColorScheme {
    public final int colorMode;
    public final boolean night;
    public final Color backgroundTint;
    public final Color secondaryTint;
    public final boolean isOled;
    public final ToolbarColor toolbarColor;
    public final ThemingColors themingColors;
    public final ColorPair backgroundColors;
    public final ColorPair onColors;
    public final ColorPair toolbarColors;
    public final ColorPair bottomNavColors;
    public final ColorPair windowColors;
    public final ColorPair navBarColors;

    public CustomTabColors(int colorMode, boolean night, Color backgroundTint, boolean isOled, ToolbarColor toolbarColor) {
        Intrinsics.checkNotNullParameter(toolbarColor, "toolbarColor");
        this.colorMode = colorMode;
        this.night = night;
        this.backgroundTint = backgroundTint;
        // secondaryTint always mirrors backgroundTint, yet equals and hashCode still read both, so
        // the tint value enters the hash twice.
        this.secondaryTint = backgroundTint;
        this.isOled = isOled;
        this.toolbarColor = toolbarColor;
        this.themingColors = new ThemingColors(backgroundTint, backgroundTint, isOled, toolbarColor);
        this.backgroundColors = themingColors.backgroundColors;
        this.onColors = themingColors.secondaryColors;
        // For each mode of the palette's toolbar background, this picks the textBase mode that
        // matches that color's lightness, so toolbar content contrasts with either shade.
        this.toolbarColors = themingColors.createToolbarColors(night);
        // A second call builds a separate pair for the 0.6 alpha variant, which toString prints as
        // the dimmed toolbar content.
        this.bottomNavColors = themingColors.createToolbarColors(night).withAlpha(0.6f);
        // windowColors and navBarColors are the palette's pairs of those names, the latter white in
        // both modes. The getters below read textBase and textDisabled instead.
        this.windowColors = themingColors.windowColors;
        this.navBarColors = themingColors.navBarColors;
    }

    @Override
    public final int getOnColor() {
        // onColors is the palette's secondaryColors, so this returns the tint in either mode, or
        // the darkGrey/white fallback when the tint is null.
        return onColors.resolve(night);
    }

    @Override
    public final int getTextColor() {
        return themingColors.textBase.resolve(night);
    }

    @Override
    public final int getDimmedTextColor() {
        return themingColors.textDisabled.resolve(night);
    }

    public final int getTintedColor(int color) {
        // Both modes hold the same color, so night does not change the result; only
        // withAlpha(0.5f) alters it.
        return new ColorPair(color, color).withAlpha(0.5f).resolve(night);
    }

    public final int getBackgroundTint() {
        // toolbarPair is the background pair: white in one mode and, in the other, Color.BLACK
        // with OLED or the palette's dark grey without it.
        return themingColors.toolbarPair.resolve(night);
    }

    public final int getContrastColor() {
        return getContrastColors().resolve(night);
    }

    public final int getScrimColor() {
        return themingColors.rippleColors.resolve(night);
    }

    public final ColorPair getContrastColors() {
        // Black goes on a light secondary color and white on a dark one; both modes of the
        // returned pair hold the same color.
        if (Color.isLight(themingColors.secondaryColors.resolve(night))) {
            return new ColorPair(Color.BLACK, Color.BLACK);
        }
        return new ColorPair(Color.WHITE, Color.WHITE);
    }

    /**
     * 1231 and 1237 are Boolean.hashCode values for true and false (night, then isOled). Example:
     * colorMode 0, night true, both tints null, no OLED gives 1231 * 961 = 1,182,991, then
     * (1,182,991 * 31 + 1237) * 31 = 1,136,892,698, plus toolbarColor.hashCode().
     * Enum hash codes are identity based, so the result differs between processes and must not be
     * persisted.
     */
    @Override
    public final int hashCode() {
        // A null tint contributes 0, and overflowing int arithmetic wraps.
        int hashCode = (((((this.colorMode * 31) + (this.night ? 1231 : 1237)) * 31) + (this.backgroundTint == null ? 0 : this.backgroundTint.value)) * 31) + (this.secondaryTint == null ? 0 : this.secondaryTint.value);
        return (((hashCode * 31) + (this.isOled ? 1231 : 1237)) * 31) + this.toolbarColor.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CustomTabColors) {
                CustomTabColors otherColors = (CustomTabColors)other;
                int otherColorMode = otherColors.colorMode;
                // Compares the same six inputs that hashCode mixes, so equal instances hash alike;
                // toolbarColor is an enum and is compared by identity.
                if (this.colorMode == otherColorMode &&
                    this.night == otherColors.night &&
                    Intrinsics.areEqual(this.backgroundTint, otherColors.backgroundTint) &&
                    Intrinsics.areEqual(this.secondaryTint, otherColors.secondaryTint) &&
                    this.isOled == otherColors.isOled &&
                    this.toolbarColor == otherColors.toolbarColor) {
                    return true;
                }
            }
            return false;
        } else{
            return true;
        }
    }

    @Override
    public final String toString() {
        ThemingColors palette = this.themingColors;
        // Every value below is resolved with the stored night flag and formatted by Color.format.
        String backgroundHex = Color.format(palette.toolbarPair.resolve(this.night));
        String lightBackgroundHex = Color.format(palette.lightToolbarPair.resolve(this.night));
        String darkBackgroundHex = Color.format(palette.darkToolbarPair.resolve(this.night));
        String tintHex = Color.format(this.backgroundColors.resolve(this.night));
        String secondaryTintHex = Color.format(this.onColors.resolve(this.night));
        ColorPair colors;
        // This applies the same black-or-white rule as getContrastColors, but to backgroundColors;
        // since both palette tints are the same tint, the two "Colors on" values always match.
        if (Color.isLight(palette.backgroundColors.resolve(this.night))) {
            colors = new ColorPair(Color.BLACK, Color.BLACK);
        } else {
            colors = new ColorPair(Color.WHITE, Color.WHITE);
        }
        String onTintHex = Color.format(colors.resolve(this.night));
        String onSecondaryTintHex = Color.format(getContrastColors().resolve(this.night));
        // toolbarHex is the toolbar background, while toolbarContentHex is the contrast pair built
        // in the constructor.
        String toolbarHex = Color.format(palette.toolbarColors.resolve(this.night));
        String toolbarContentHex = Color.format(this.toolbarColors.resolve(this.night));

        String toolbarContentDimHex = Color.format(this.bottomNavColors.resolve(this.night));
        String bottomNavHex = Color.format(palette.navColors.resolve(this.night));
        // Light navigation bars are requested in day mode only; light status bars follow the
        // lightness of the toolbar background.
        boolean lightNavigationBars = !this.night;
        boolean lightStatusBars = Color.isLight(palette.toolbarColors.resolve(this.night));
        String windowHex = Color.format(this.windowColors.resolve(this.night));
        String textHex = Color.format(palette.textBase.resolve(this.night));
        String textDimHex = Color.format(palette.textDisabled.resolve(this.night));
        String dividerHex = Color.format(palette.dividerColors.resolve(this.night));
        String rippleHex = Color.format(palette.rippleColors.resolve(this.night));
        // The Traffic row prints the red, yellow and green traffic colors. The Overlays row
        // prints scrimColors and this.navBarColors, the palette's navBarColors.
        String trafficRedHex = Color.format(palette.trafficRedColors.resolve(this.night));
        String trafficYellowHex = Color.format(palette.trafficYellowColors.resolve(this.night));
        String trafficGreenHex = Color.format(palette.trafficGreenColors.resolve(this.night));
        String overlayHex = Color.format(palette.scrimColors.resolve(this.night));
        String navOverlayHex = Color.format(this.navBarColors.resolve(this.night));
        String chipHex = Color.format(palette.chipColors.resolve(this.night));
        // createThemedPair picks a textBase mode for each mode from the lightness of
        // backgroundColors; the dimmed variant below rebuilds that pair before applying 0.6 alpha.
        String onPrimaryHex = Color.format(palette.createThemedPair(this.backgroundColors, this.night).resolve(this.night));
        ColorPair bottomNavPair = palette.createThemedPair(this.backgroundColors, this.night).withAlpha(0.6f);
        String onPrimaryDimHex = Color.format(bottomNavPair.resolve(this.night));
        // The same contrast rule is applied to the background pair toolbarPair instead of the
        // tint.
        String onBackgroundHex = Color.format(palette.createThemedPair(palette.toolbarPair, this.night).resolve(this.night));
        String onBackgroundDimHex = Color.format(palette.createThemedPair(palette.toolbarPair, this.night).withAlpha(0.6f).resolve(this.night));
        // These are three translucent variants of the tint pair, with alpha 0.75, 0.5 and 0.25.
        String alpha75Hex = Color.format(this.backgroundColors.withAlpha(0.75f).resolve(this.night));
        String alpha50Hex = Color.format(this.backgroundColors.withAlpha(0.5f).resolve(this.night));
        String alpha25Hex = Color.format(this.backgroundColors.withAlpha(0.25f).resolve(this.night));

        // Each row starts with a newline and six spaces, and the text ends with a line of two
        // spaces. trimIndent drops the leading empty line and that trailing blank line and strips
        // the common six-space indent, so the rows come out flush left, starting with Night.
        StringBuilder sb = new StringBuilder("\n      Night: ");
        sb.append(this.night);
        sb.append("\n      Backgrounds: ");
        sb.append(backgroundHex);
        sb.append(", ");
        sb.append(lightBackgroundHex);
        sb.append(", ");
        sb.append(darkBackgroundHex);
        sb.append("\n      Colors: ");
        sb.append(tintHex);
        sb.append(", ");
        sb.append(secondaryTintHex);
        sb.append("\n      Colors on: ");
        sb.append(onTintHex);
        sb.append(", ");
        sb.append(onSecondaryTintHex);
        sb.append("\n      Toolbar: ");
        sb.append(toolbarHex);
        sb.append(", ");
        sb.append(toolbarContentHex);
        sb.append(", ");
        sb.append(toolbarContentDimHex);
        sb.append("\n      Bottom Navigation: ");
        sb.append(bottomNavHex);
        sb.append("\n      WindowLightNavigationBars: ");
        sb.append(lightNavigationBars);
        sb.append("\n      WindowLightStatusBars: ");
        sb.append(lightStatusBars);
        sb.append(", ");
        sb.append(windowHex);
        sb.append("\n      Text: ");
        sb.append(textHex);
        sb.append(", ");
        sb.append(textDimHex);
        sb.append("\n      Divider: ");
        sb.append(dividerHex);
        sb.append("\n      Ripple: ");
        sb.append(rippleHex);
        sb.append("\n      Traffic: ");
        sb.append(trafficRedHex);
        sb.append(", ");
        sb.append(trafficYellowHex);
        sb.append(", ");
        sb.append(trafficGreenHex);
        sb.append("\n      Overlays: ");
        sb.append(overlayHex);
        sb.append(", ");
        sb.append(navOverlayHex);
        sb.append("\n      Chip: ");
        sb.append(chipHex);
        sb.append("\n      ColorTextOnPrimary: ");
        sb.append(onPrimaryHex);
        sb.append(", ");
        sb.append(onPrimaryDimHex);
        sb.append("\n      ColorTextOnBackgroundPrimary: ");
        sb.append(onBackgroundHex);
        sb.append(", ");
        sb.append(onBackgroundDimHex);
        sb.append("\n      Alpha: ");
        sb.append(alpha75Hex);
        sb.append(", ");
        sb.append(alpha50Hex);
        sb.append(", ");
        sb.append(alpha25Hex);
        sb.append("\n  ");
        return StringsKt.trimIndent(sb.toString());
    }
}
