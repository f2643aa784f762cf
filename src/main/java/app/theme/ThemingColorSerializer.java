/*
 * Encodes a ColorPair as a structure named ThemingColor with two Color elements, light at index 0
 * and dark at index 1, and decodes it back. Decoding reads elements in whatever order the decoder
 * reports them until it signals the end, and fails unless both appeared.
 */
package app.theme;

import app.ui.Color;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemingColorSerializer implements KSerializer<ColorPair> {
    /**
     * Shared stateless instance; the element calls below read their descriptor through it.
     */
    public static final ThemingColorSerializer INSTANCE = new ThemingColorSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        // A new descriptor is built on every call, and serialize and deserialize each call this
        // several times.
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        // Element 0 is the light color and element 1 the dark color, both as Color.
        Function1<ClassSerialDescriptorBuilder, Unit> builderAction = builder -> {
            builder.element("light", Color.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
            builder.element("dark", Color.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
            return Unit.INSTANCE;
        };
        // Throws for a blank serial name.
        return SerialDescriptorsKt.buildClassSerialDescriptor("ThemingColor", typeParameters, builderAction);
    }

    @Override
    public final ColorPair deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        Color light = null;
        Color dark = null;
        while (true) {
            // -1 is CompositeDecoder.DECODE_DONE; if an element appears twice, the later value
            // replaces the earlier one.
            int index = compositeDecoder.decodeElementIndex(INSTANCE.getDescriptor());
            if (index == -1) {
                break;
            } else if (index == 0) {
                light = (Color) compositeDecoder.decodeSerializableElement(
                        INSTANCE.getDescriptor(),
                        index,
                        Color.Companion.serializer(),
                        null
                );
            } else if (index == 1) {
                dark = (Color) compositeDecoder.decodeSerializableElement(
                        INSTANCE.getDescriptor(),
                        index,
                        Color.Companion.serializer(),
                        null
                );
            } else {
                // Any index other than the two elements and the end marker throws here.
                throw new IllegalStateException(("Unexpected index: " + index).toString());
            }
        }

        // A missing light or dark element throws before endStructure is reached.
        if (light == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else if (dark == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else{
            // ColorPair keeps the raw int values unwrapped from Color.
            ColorPair pair = new ColorPair(light.value, dark.value);
            compositeDecoder.endStructure(descriptor);
            return pair;
        }
    }

    @Override
    public final void serialize(Encoder encoder, ColorPair value) {
        // A null pair is rejected before the structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        Color.Companion companion = Color.Companion;
        // Each int is wrapped in Color so that Color's own serializer writes it; elements go out
        // in index order, light then dark.
        Color light = new Color(value.light);
        compositeEncoder.encodeSerializableElement(INSTANCE.getDescriptor(), 0, companion.serializer(), light);

        Color dark = new Color(value.dark);
        compositeEncoder.encodeSerializableElement(INSTANCE.getDescriptor(), 1, companion.serializer(), dark);
        compositeEncoder.endStructure(descriptor);
    }
}
