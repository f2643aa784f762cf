/*
 * Derives a full set of day/night ColorPairs from two optional tints, an OLED flag and a
 * ToolbarColor choice, all computed once in the constructor. A null tint falls back to fixed
 * pairs. The ToolbarColor ordinal selects both the toolbar background and the window background,
 * and ordinal 0 also darkens the secondary tint for the window. The helper methods pick a textBase
 * mode from a color's lightness to give contrasting content colors. Equality and hashing look only
 * at the four inputs, because every pair follows from them.
 */
package app.theme;

import app.ui.Color;
import app.ui.ColorRanges;
import app.ui.PresetColor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.List;

public final class ThemingColors {
    public final Color backgroundTint;
    public final Color secondaryTint;
    public final boolean isOled;
    public final ToolbarColor toolbarColor;
    public final ColorPair backgroundColors;
    public final ColorPair secondaryColors;
    public final ColorPair toolbarPair;
    public final ColorPair lightToolbarPair;
    public final ColorPair darkToolbarPair;
    public final ColorPair toolbarColors;
    public final ColorPair navColors;
    public final ColorPair textBase;
    public final ColorPair textDisabled;
    public final ColorPair dividerColors;
    public final ColorPair rippleColors;
    public final ColorPair trafficRedColors;
    public final ColorPair trafficYellowColors;
    public final ColorPair trafficGreenColors;
    public final ColorPair scrimColors;
    public final ColorPair chipColors;
    public final ColorPair windowColors;
    public final ColorPair navBarColors;
    public final List<ColorPair> paletteList;

    /**
     * toolbarColor must be non-null; either tint may be null.
     */
    public ThemingColors(Color tint, Color secondTint, boolean isOled, ToolbarColor toolbarColor) {
        Intrinsics.checkNotNullParameter(toolbarColor, "toolbarColor");
        this.backgroundTint = tint;
        this.secondaryTint = secondTint;
        this.isOled = isOled;
        this.toolbarColor = toolbarColor;
        int darkGrey = -13224394;
        int white = Color.WHITE;
        // A null tint falls back to the same pair as textBase. toolbarPair is that pair with its
        // modes swapped, the background: pure black at night with OLED.
        this.backgroundColors = tint == null ? new ColorPair(darkGrey, white) : new ColorPair(tint.value, tint.value);
        this.secondaryColors = secondTint == null ? new ColorPair(darkGrey, white) : new ColorPair(secondTint.value, secondTint.value);
        this.toolbarPair = new ColorPair(white, isOled ? Color.BLACK : darkGrey);
        int lightGrey = -986896;
        int nearBlack = -14671840;
        ColorPair lightPair = new ColorPair(lightGrey, nearBlack);
        this.lightToolbarPair = lightPair;
        int light = -2039584;
        int dark = -15592942;
        ColorPair darkToolbarPair = new ColorPair(light, dark);
        this.darkToolbarPair = darkToolbarPair;
        ColorPair bgToolbar;
        // Switching on the ordinal ties the mapping to the enum's declaration order: reordering
        // its constants changes which pairs are chosen, and an ordinal above 3 throws
        // NoWhenBranchMatchedException.
        switch (toolbarColor.ordinal()) {
            case 0:
                // Ordinal 0 follows secondaryColors unless secondTint is null.
                bgToolbar = secondTint == null ? new ColorPair(-14606047, -986896) : this.secondaryColors;
                break;
            case 1:
                bgToolbar = this.toolbarPair;
                break;
            case 2:
                bgToolbar = this.lightToolbarPair;
                break;
            case 3:
                bgToolbar = darkToolbarPair;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.toolbarColors = bgToolbar;
        // From here to the window switch, every pair is a fixed constant, independent of the
        // constructor inputs.
        int darkDivider = -11184811;
        this.navColors = new ColorPair(lightGrey, -14803426);
        this.textBase = new ColorPair(darkGrey, white);
        this.textDisabled = this.textBase.withAlpha(0.6f);
        this.dividerColors = new ColorPair(-2302756, darkDivider);
        this.rippleColors = new ColorPair(872415231, 520093696);
        this.trafficRedColors = new ColorPair(-769226, -769226);
        this.trafficYellowColors = new ColorPair(-5317, -5317);
        this.trafficGreenColors = new ColorPair(-11751600, -11751600);
        this.scrimColors = new ColorPair(1879048192, 1879048192);
        this.chipColors = new ColorPair(522399540, -15198184);
        ColorPair windowBg;
        // This uses the same ordinal mapping as the toolbar switch, except that ordinal 0 uses a
        // darker form of the secondary tint.
        switch (toolbarColor.ordinal()) {
            case 0:
                if (secondTint != null) {
                    Iterator<PresetColor> iterator = PresetColor.getEntries().iterator();
                    PresetColor matchedTint = null;
                    // The first preset whose color equals the tint's value wins.
                    while (iterator.hasNext()) {
                        PresetColor entry = iterator.next();
                        if (entry.color == secondTint.value) {
                            matchedTint = entry;
                            break;
                        }
                    }
                    // A preset tint has its own dark variant; any other tint is darkened to 75%.
                    int darkColor;
                    if (matchedTint != null) {
                        darkColor = matchedTint.darkColor;
                    } else {
                        int tintValue = secondTint.value;
                        // Keeps the tint's alpha and scales red, green and blue by 0.75 with
                        // truncation: a channel of 200 becomes 150, and 255 becomes 191.
                        int alpha = Color.alpha(tintValue);
                        IntRange channelRange = ColorRanges.ALPHA_RANGE;
                        int red = RangesKt.coerceIn((int) (Color.red(tintValue) * 0.75f), channelRange);
                        int green = RangesKt.coerceIn((int) (Color.green(tintValue) * 0.75f), channelRange);
                        // Blue is taken from the low byte of the tint value.
                        int blue = RangesKt.coerceIn((int) ((tintValue & 0xff) * 0.75f), channelRange);
                        darkColor = Color.Companion.fromArgb(alpha, red, green, blue);
                    }
                    // The window color is the same in both modes.
                    windowBg = new ColorPair(darkColor, darkColor);
                } else {
                    // A null secondary tint gives the same window pair as the ordinal 0 toolbar
                    // fallback.
                    windowBg = new ColorPair(-14606047, -986896);
                }
                break;
            case 1:
                windowBg = this.toolbarPair;
                break;
            case 2:
                windowBg = this.lightToolbarPair;
                break;
            case 3:
                windowBg = darkToolbarPair;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.windowColors = windowBg;
        int navBarColor = Color.WHITE;
        this.navBarColors = new ColorPair(navBarColor, navBarColor);
        // Holds two pairs, ColorPair(0, 0) and scrimColors; toList copies them into a list.
        this.paletteList = CollectionsKt.toList(CollectionsKt.listOf(new ColorPair[]{new ColorPair(0, 0), this.scrimColors}));
    }

    /**
     * Each mode of toolbarColors is mapped on its own, so the result depends only on toolbarColors
     * and the lightness test.
     */
    public final ColorPair createToolbarColors(boolean night) {
        return new ColorPair(getContrastFor(this.toolbarColors.light, night), getContrastFor(this.toolbarColors.dark, night));
    }

    public final ColorPair createThemedPair(ColorPair themingColor, boolean night) {
        Intrinsics.checkNotNullParameter(themingColor, "themingColor");
        // Per mode, a light color gets textBase.resolve(false) and a dark one gets
        // textBase.resolve(true).
        return new ColorPair(this.textBase.resolve(!Color.isLight(themingColor.light)), this.textBase.resolve(!Color.isLight(themingColor.dark)));
    }

    public final int getContrastFor(int color, boolean night) {
        // Gives the contrast color for a single color: the textBase mode chosen by that color's
        // lightness.
        return this.textBase.resolve(!Color.isLight(color));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemingColors) {
                ThemingColors otherColors = (ThemingColors)other;
                // Compares only the four constructor inputs; all derived pairs follow from them,
                // so leaving them out keeps equals consistent with hashCode.
                if (Intrinsics.areEqual(this.backgroundTint, otherColors.backgroundTint) &&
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

    /**
     * 1231 and 1237 are Boolean.hashCode of isOled. Enum identity hashes make the result vary
     * between processes.
     */
    @Override
    public final int hashCode() {
        // A null tint contributes 0, and overflowing int arithmetic wraps.
        return (((((this.backgroundTint == null ? 0 : this.backgroundTint.value) * 31) +
                (this.secondaryTint == null ? 0 : this.secondaryTint.value)) * 31) + (this.isOled ? 1231 : 1237)) * 31 + this.toolbarColor.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the inputs under the name ThemingColorPalette; Color's own toString formats each
        // tint, and a null tint prints as null.
        return "ThemingColorPalette(tint=" + this.backgroundTint +
               ", secondaryTint=" + this.secondaryTint +
               ", isOled=" + this.isOled + ", toolbarColor=" + this.toolbarColor + ")";
    }
}
