/*
 * An immutable size in sp with a selected flag. Equality and hashing cover both fields. The
 * serializer stores only the number and always reads a size back as selected.
 */
package app.text;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The text size of the score grid and the bidding screen, in sp. Stored as a float under
 * "text-size" and in the backup as text_size; the current-game menu offers 16 to 50 and a custom
 * value, and marks the size in use as selected (a stored size is always the selected one).
 */
public final class TextSize {

    /**
     * The size used while none is stored.
     */
    public static final float DEFAULT = 16.0f;

    public final float size;
    public final boolean selected;

    /** A stored size, which is the selected one. */
    public TextSize(float size) {
        // Delegates with selected set to true.
        this(size, true);
    }

    public TextSize(float size, boolean selected) {
        this.size = size;
        this.selected = selected;
    }

    public float getSizeSp() {
        return size;
    }

    /** Reads a size typed or picked as text, such as "18" or "18.5"; null when it is no number. */
    public static TextSize parse(String text) {
        try {
            // Surrounding whitespace is trimmed first, so " 18 " reads as 18.0. Only
            // NumberFormatException is caught, so null text throws instead of returning null.
            return new TextSize(Float.parseFloat(text.trim()), true);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return other instanceof TextSize && Float.compare(size, ((TextSize) other).size) == 0 && selected == ((TextSize) other).selected;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return Float.hashCode(size) * 31 + (selected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "TextSize(size=" + size + ", selected=" + selected + ")";
    }

    /** Written as the plain number; read back as the selected size. */
    public static final class Serializer implements KSerializer<TextSize> {
        public static final Serializer INSTANCE = new Serializer();

        private static final SerialDescriptor descriptor =
                SerialDescriptorsKt.PrimitiveSerialDescriptor("com.vanniktech.feature.preferences.TextSize", PrimitiveKind.FLOAT.INSTANCE);

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TextSize value) {
            // selected is not written, so an unselected size comes back selected after a round
            // trip.
            encoder.encodeFloat(value.size);
        }

        @Override
        public TextSize deserialize(Decoder decoder) {
            return new TextSize(decoder.decodeFloat(), true);
        }
    }
}
