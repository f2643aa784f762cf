/*
 * Describes one premium feature as two integer ids and an sku string, with a kotlinx.serialization
 * serializer that writes them as elements 0, 1 and 2. Decoding accepts the elements in any order.
 * It keeps the two ints in a two-slot array and the sku in a local, and records each read in a bit
 * mask. The mask constructor checks that mask before it sets any field. Unlike Premium, nothing
 * here is created lazily: childSerializers returns the int and string serializers directly.
 */
package app.billing.premium;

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
import kotlinx.serialization.internal.StringSerializer;

public final class PremiumFeature {
    public static final PremiumFeature.Companion Companion;
    public final int title;
    public final int description;
    public final String sku;

    static {
        Companion = new PremiumFeature.Companion();
    }

    // Used by the generated serializer; the bits of `seen` mark which of the three fields were read.
    public PremiumFeature(final int seen, final int title, final int description, final String sku) {
        // All three bits must be set; for example seen 0b011 (3) gives 3 & 7 = 3, so the
        // missing-field exception names sku.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.description = description;
        this.sku = sku;
    }

    /**
     * This constructor performs no checks, so the sku it receives is stored as given.
     */
    public PremiumFeature(final int title, final int description, final String sku) {
        this.title = title;
        this.description = description;
        this.sku = sku;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumFeature)) {
            return false;
        }
        final PremiumFeature premiumFeature = (PremiumFeature)o;
        if (this.title != premiumFeature.title) {
            return false;
        }
        if (this.description != premiumFeature.description) {
            return false;
        }
        // The sku is compared by string equality and is null-safe.
        if (!Intrinsics.areEqual((Object)this.sku, (Object)premiumFeature.sku)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With title 1, description 2 and sku "a" (hash 97), the result is (1 * 31 + 2) * 31 + 97
        // = 1120.
        return (this.title * 31 + this.description) * 31 + this.sku.hashCode();
    }

    public final String toString() {
        // Produces text such as PremiumFeature(title=1, description=2, sku=a).
        return new StringBuilder("PremiumFeature(title=").append(this.title).append(", description=").append(this.description).append(", sku=").append(this.sku).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<PremiumFeature> serializer() {
            return (KSerializer<PremiumFeature>)Serializer.INSTANCE;
        }
    }

    /**
     * Serializer for PremiumFeature. Element indices 0 title, 1 description, 2 sku must agree
     * between the descriptor, deserialize and serialize.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;

        private static final SerialDescriptor descriptor;


        static
        {
            INSTANCE = new Serializer();
            // The serial name and the element count of 3 must match the three addElement calls
            // that follow.
            final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.vanniktech.feature.billing.PremiumFeature", INSTANCE, 3);
            // Passing false marks each element as required, which the mask check enforces.
            pluginDescriptor.addElement("title", false);
            pluginDescriptor.addElement("description", false);
            pluginDescriptor.addElement("sku", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The order int, int, string must match element indices 0, 1 and 2.
            return new KSerializer[] { intSerializer, intSerializer, StringSerializer.INSTANCE };
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Slot 0 holds the title and slot 1 the description; both stay 0 until their element
            // is read, and the mask catches a missing one.
            final int[] values = { 0, 0 };
            Object sku = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                final int index = composite.decodeElementIndex(descriptor);
                // -1 means the structure has no more elements and ends the loop.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Any index other than 0, 1 or 2 throws instead of being skipped.
                                throw new UnknownFieldException(index);
                            }
                            sku = composite.decodeStringElement(descriptor, 2);
                            // Each bit is set only after its element decoded without error.
                            seen |= 0x4;
                        }
                        else {
                            values[1] = composite.decodeIntElement(descriptor, 1);
                            seen |= 0x2;
                        }
                    }
                    else {
                        values[0] = composite.decodeIntElement(descriptor, 0);
                        seen |= 0x1;
                    }
                }
                else {
                    reading = false;
                }
            }
            // The structure is closed before the constructor checks that all elements arrived.
            composite.endStructure(descriptor);
            return new PremiumFeature(seen, values[0], values[1], (String)sku);
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final PremiumFeature premiumFeature = (PremiumFeature)o;
            Intrinsics.checkNotNullParameter((Object)premiumFeature, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeIntElement(descriptor, 0, premiumFeature.title);
            composite.encodeIntElement(descriptor, 1, premiumFeature.description);
            // The sku is written last as a plain string element at index 2.
            composite.encodeStringElement(descriptor, 2, premiumFeature.sku);
            composite.endStructure(descriptor);
        }
    }
}
