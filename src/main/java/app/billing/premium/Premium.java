/*
 * Models the premium offer as a title id, a description id and a list of PremiumFeature, together
 * with the kotlinx.serialization serializer that writes these as elements 0, 1 and 2. Decoding
 * accepts the elements in any order and records each one it reads in a bit mask; the mask
 * constructor rejects the result unless all three were seen. The features list serializer is
 * created lazily by ProviderFactory(0) and held in $childSerializers, which childSerializers,
 * deserialize and serialize all read. Companion.serializer() returns the single Serializer
 * instance.
 */
package app.billing.premium;

import com.vanniktech.wizard.R;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;

public final class Premium {
    public static final Premium.Companion Companion;
    /**
     * Entries 0 and 1 stay null because the two int elements use IntSerializer directly; only
     * index 2 is ever read.
     */
    public static final Lazy<KSerializer<Object>>[] $childSerializers;
    public final int title;
    public final int description;
    public final List<PremiumFeature> features;

    static {
        // PUBLICATION mode lets concurrent first calls each run the initializer, but all callers
        // get the first value that is published.
        $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(0))};
        Companion = new Premium.Companion();
    }

    // Used by the generated serializer; the bits of `seen` mark which of the three fields were read.
    public Premium(final int seen, final int title, final int description, final List features) {
        // All three bits must be set; for example seen 0b101 (5) gives 5 & 7 = 5, not 7, so the
        // missing-field exception names description.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, Premium.Serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this line only closes the branch and the
            // fields are never assigned from partial input.
            throw null;
        }
        this.title = title;
        this.description = description;
        this.features = features;
    }

    /**
     * This constructor always uses the billing premium title and description strings, so only the
     * features list varies.
     */
    public Premium(final List<PremiumFeature> list) {
        this.title = R.string.billing_premium_title;
        this.description = R.string.billing_premium_description;
        this.features = list;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Premium)) {
            return false;
        }
        final Premium premium = (Premium)o;
        if (this.title != premium.title) {
            return false;
        }
        if (this.description != premium.description) {
            return false;
        }
        // areEqual compares the two lists by their equals method and is null-safe.
        if (!Intrinsics.areEqual((Object)this.features, (Object)premium.features)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With title 1, description 2 and a features hash of 0, the result is (1 * 31 + 2) * 31 +
        // 0 = 1023.
        return (this.title * 31 + this.description) * 31 + this.features.hashCode();
    }

    public final String toString() {
        return "Premium(title=" + this.title + ", description=" + this.description + ", features=" + (Object)this.features + ")";
    }

    public static final class Companion {
        public final KSerializer<Premium> serializer() {
            return (KSerializer<Premium>) Premium.Serializer.INSTANCE;
        }
    }

    /**
     * The order of the elements registered below fixes indices 0, 1 and 2. deserialize and serialize
     * must use the same indices.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Premium.Serializer INSTANCE;

        private static final SerialDescriptor descriptor;


        static
        {
            INSTANCE = new Premium.Serializer();
            // The serial name and the element count of 3 must match the three addElement calls
            // below.
            final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.vanniktech.feature.billing.Premium", INSTANCE, 3);
            // Passing false marks each element as not optional, which is why the mask constructor
            // requires all three.
            pluginDescriptor.addElement("title", false);
            pluginDescriptor.addElement("description", false);
            pluginDescriptor.addElement("features", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Premium.Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // This reuses the same lazy list serializer that deserialize and serialize use for
            // index 2.
            return new KSerializer[] { IntSerializer.INSTANCE, IntSerializer.INSTANCE, Premium.$childSerializers[2].getValue() };
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = Premium.Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            final Lazy<KSerializer<Object>>[] $childSerializers = Premium.$childSerializers;
            Object features = null;
            int reading = 1;
            int title = 0;
            int description = 0;
            int seen = 0;
            while (reading != 0) {
                readElement: {
                    // decodeElementIndex returns -1 once the structure has no more elements, and
                    // that ends the loop through the labelled break below.
                    final int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        default: {
                            // Any index outside 0 to 2 throws at once instead of being skipped.
                            throw new UnknownFieldException(index);
                        }
                        case 1: {
                            description = composite.decodeIntElement(descriptor, 1);
                            seen |= 0x2;
                            break;
                        }
                        case 0: {
                            title = composite.decodeIntElement(descriptor, 0);
                            seen |= 0x1;
                            break;
                        }
                        case 2: {
                            // The previously decoded list is passed in as the old value, so a
                            // repeated features element is decoded with the earlier value at hand.
                            features = composite.decodeSerializableElement(descriptor, 2, $childSerializers[2].getValue(), features);
                            seen |= 0x4;
                            break;
                        }
                        case -1: {
                            // Breaking out of the labelled block skips the continue, which clears
                            // reading and ends the loop.
                            break readElement;
                        }
                    }
                    continue;
                }
                reading = 0;
            }
            // endStructure must follow the last element read, before the object is built.
            composite.endStructure(descriptor);
            // Missing elements are detected here and not in the loop: the constructor checks seen.
            return new Premium(seen, title, description, (List)features);
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final Premium premium = (Premium)o;
            // A null value is rejected before any encoding starts.
            Intrinsics.checkNotNullParameter((Object)premium, "value");
            final SerialDescriptor descriptor = Premium.Serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Elements are written in index order 0, 1, 2, matching the registration order in the
            // descriptor.
            composite.encodeIntElement(descriptor, 0, premium.title);
            composite.encodeIntElement(descriptor, 1, premium.description);
            composite.encodeSerializableElement(descriptor, 2, (kotlinx.serialization.SerializationStrategy)  Premium.$childSerializers[2].getValue(), premium.features);
            composite.endStructure(descriptor);
        }
    }
}
