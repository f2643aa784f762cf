/*
 * Wraps an ARGB int as a Parcelable, serializable value and offers static helpers over raw ints:
 * channel extraction, packing, relative luminance and hex formatting. The Companion supplies the
 * kotlinx serializer, and the Parcel form is just the int value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.KSerializer;

/**
 * One ARGB colour. Equality and hash use the int value only.
 */
public final class Color implements Parcelable {
    /**
     * These are raw ints, not Color instances; wrap them with new Color(...) when an object is
     * needed.
     */
    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;
    public static final Companion Companion = new Companion();

    public final int value;

    public Color(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<Color> serializer() {
            return ColorSerializer.INSTANCE;
        }

        public int fromArgb(int alpha, int red, int green, int blue) {
            // Channels are shifted in without masking, so each one must be 0 to 255; fromArgb(255,
            // 54, 54, 54) gives 0xFF363636.
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
    }

    public static int alpha(int color) {
        // The unsigned shift keeps alpha in 0 to 255, even though opaque colours are negative
        // ints.
        return color >>> 24;
    }

    public static int red(int color) {
        return (color >> 16) & 0xFF;
    }

    public static int green(int color) {
        return (color >> 8) & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }

    /**
     * Light when the relative luminance of the colour is above one half.
     */
    public static boolean isLight(int color) {
        // Example: 0xFF808080 linearises each channel of 128 to about 0.216, so its luminance is
        // 0.216 and mid grey counts as dark.
        double luminance = (0.2126 * linear(red(color)) + 0.7152 * linear(green(color)) + 0.0722 * linear(blue(color)));
        return luminance > 0.5;
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        // Undoes the sRGB gamma; a channel of 54 is 0.212 before this step and about 0.037 after
        // it.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /**
     * "#AARRGGBB", for example "#FF363636".
     */
    public static String format(int color) {
        return String.format("#%08X", color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "Color(value=" + format(value) + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<Color> CREATOR = new Parcelable.Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel source) {
            return new Color(source.readInt());
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };
}
