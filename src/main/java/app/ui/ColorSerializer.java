/*
 * Serializes a Color as a single int under a primitive descriptor named "Color". serialize writes
 * the value field and deserialize wraps the decoded int in a new Color, so a round trip keeps the
 * int unchanged.
 */
package app.ui;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ColorSerializer implements KSerializer<Color> {
    public static final ColorSerializer INSTANCE = new ColorSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("Color", PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public final Color deserialize(Decoder decoder) {
        int value = decoder.decodeInt();
        return new Color(value);
    }

    @Override
    public final void serialize(Encoder encoder, Color value) {
        encoder.encodeInt(value.value);
    }
}
