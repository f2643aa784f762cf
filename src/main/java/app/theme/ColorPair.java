/*
 * An immutable pair of ARGB colors, one for day and one for night. resolve chooses between them,
 * and withAlpha replaces the alpha byte of both while keeping their RGB values.
 */
package app.theme;

/**
 * A colour for day (light) and one for night (dark), as ARGB ints.
 */
public final class ColorPair {
    public static final Companion Companion = new Companion();

    public final int light;
    public final int dark;

    public ColorPair(int light, int dark) {
        this.light = light;
        this.dark = dark;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public int resolve(boolean night) {
        // true gives the dark color.
        return night ? dark : light;
    }

    /**
     * Both colours with their alpha set to alpha (0 to 1) of fully opaque.
     */
    public ColorPair withAlpha(float alpha) {
        // alpha 0.5 gives round(127.5) = 128, shifted into the top byte as 0x80000000.
        int a = Math.round(alpha * 255f) << 24;
        // The mask keeps the red, green and blue bytes and drops the old alpha.
        return new ColorPair((light & 0x00FFFFFF) | a, (dark & 0x00FFFFFF) | a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorPair && ((ColorPair) other).light == light && ((ColorPair) other).dark == dark;
    }

    @Override
    public int hashCode() {
        return light * 31 + dark;
    }

    @Override
    public String toString() {
        // Each color is formatted through app.ui.Color.format.
        return "ColorPair(light=" + app.ui.Color.format(light) + ", dark=" + app.ui.Color.format(dark) + ")";
    }
}
