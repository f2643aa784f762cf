/*
 * Holds two game settings, a round-direction flag and a Formula, as an immutable value and
 * converts it to and from kotlinx.serialization formats. Serializer walks the two-element
 * descriptor, records which elements arrived in a bit mask, and hands that mask to the seen0
 * constructor, which fills defaults for absent ones. On output an element equal to its default
 * (false or Formula.DEFAULT) is left out unless the format asks for defaults, so reading back what
 * was written restores the same values.
 */
package app.wizard2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlin.jvm.internal.Intrinsics;
import app.billing.premium.ProviderFactory;
import feature.wizard.currentgame.Formula;

public final class WizardGameConfiguration {

    public static final Companion Companion = new Companion();
    /**
     * Holds serializers by element index and must stay aligned with the descriptor. Slot 0 is null
     * because the boolean element uses BooleanSerializer.INSTANCE directly (see childSerializers()).
     */
    public static final Lazy<KSerializer<Object>>[] $childSerializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(2)),
    };
    public final boolean playRoundsBackDown;
    public final Formula formula;

    /**
     * Used by deserialize: bit 1 of seen0 marks playRoundsBackDown as present and bit 2 marks
     * formula, and an unset bit takes the default. For example seen0 = 2 keeps the passed formula
     * and sets playRoundsBackDown to false.
     */
    public WizardGameConfiguration(int seen0, boolean playRoundsBackDown, Formula formula) {
        if ((seen0 & 1) == 0) {
            this.playRoundsBackDown = false;
        } else {
            this.playRoundsBackDown = playRoundsBackDown;
        }

        if ((seen0 & 2) == 0) {
            this.formula = Formula.DEFAULT;
        } else {
            this.formula = formula;
        }

    }

    /**
     * Rejects a null formula through Intrinsics before storing anything.
     */
    public WizardGameConfiguration(boolean playRoundsBackDown, Formula formula) {
        Intrinsics.checkNotNullParameter(formula, "formula");

        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
    }

    /**
     * Produces the all-default value, playRoundsBackDown false and Formula.DEFAULT, by way of the
     * int constructor.
     */
    public WizardGameConfiguration() {
        this(0);
    }

    public WizardGameConfiguration(int mask) {
        this(false, Formula.DEFAULT);
    }

    /**
     * Each set mask bit replaces the matching argument with the value from configuration: bit 1
     * for playRoundsBackDown, bit 2 for formula. With mask 3 the result equals configuration; with
     * mask 2 only the passed playRoundsBackDown takes effect.
     */
    public static WizardGameConfiguration copy(WizardGameConfiguration configuration, boolean playRoundsBackDown, Formula formula, int mask) {
        if ((mask & 1) != 0) {
            playRoundsBackDown = configuration.playRoundsBackDown;
        }

        if ((mask & 2) != 0) {
            formula = configuration.formula;
        }

        // Checked after the mask step, so a null formula argument is accepted when bit 2 supplies
        // the stored one.
        Intrinsics.checkNotNullParameter(formula, "formula");
        return new WizardGameConfiguration(playRoundsBackDown, formula);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WizardGameConfiguration)) {
            return false;
        } else {
            WizardGameConfiguration configuration = (WizardGameConfiguration) other;
            if (this.playRoundsBackDown != configuration.playRoundsBackDown) {
                return false;
            } else {
                return this.formula == configuration.formula;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for false the
        // result is 1237 * 31 + formula.hashCode() = 38347 + formula.hashCode().
        int result = 1231;
        if (!this.playRoundsBackDown) {
            result = 1237;
        }

        result *= 31;
        return this.formula.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WizardGameConfiguration(playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here fixes the indices 0 and 1 used by childSerializers, deserialize
            // and serialize; the true flag marks each element as optional, matching the defaults
            // in the seen0 constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.WizardGameConfiguration", INSTANCE, 2);
            serialDescriptor.addElement("play_rounds_back_down", true);
            serialDescriptor.addElement("formula", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy<KSerializer<Object>>[] childSerializers = WizardGameConfiguration.$childSerializers;
            return new KSerializer[]{BooleanSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue()};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = Serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy<KSerializer<Object>>[] childSerializers = WizardGameConfiguration.$childSerializers;
            Formula formula = null;
            int readMore = 1;
            // Bit mask of the elements that were present in the input.
            int seen = 0;
            boolean playRoundsBackDown = false;
            // Reads element indices until decodeElementIndex returns -1; an index other than 0, 1
            // or -1 throws UnknownFieldException, and a repeated index overwrites the earlier
            // value.
            while (readMore != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The formula read so far is passed as the old value to
                        // decodeSerializableElement.
                        formula = (Formula) composite.decodeSerializableElement(descriptor, 1, childSerializers[1].getValue(), formula);
                        seen |= 2;
                        continue;
                    }
                    playRoundsBackDown = composite.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                readMore = 0;
            }
            composite.endStructure(descriptor);
            // Absent elements are filled by the seen0 constructor; input holding only formula
            // gives seen = 2, so playRoundsBackDown becomes false.
            return new WizardGameConfiguration(seen, playRoundsBackDown, formula);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WizardGameConfiguration configuration = (WizardGameConfiguration) value;
            Intrinsics.checkNotNullParameter(configuration, "value");
            SerialDescriptor descriptor = Serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean playRoundsBackDown = configuration.playRoundsBackDown;
            // A false flag is written only when the format asks for default elements; true is
            // always written.
            if (encodeDefaults || playRoundsBackDown) {
                composite.encodeBooleanElement(descriptor, 0, playRoundsBackDown);
            }
            boolean encodeFormulaDefault = composite.shouldEncodeElementDefault(descriptor, 1);
            Formula formula = configuration.formula;
            // Formula follows the same rule: Formula.DEFAULT is omitted unless defaults are
            // requested, any other value is written. An all-default configuration with defaults
            // off yields an empty structure.
            if (!encodeFormulaDefault) {
                if (formula != Formula.DEFAULT) {
                    composite.encodeSerializableElement(descriptor, 1, WizardGameConfiguration.$childSerializers[1].getValue(), formula);
                }
            } else {
                composite.encodeSerializableElement(descriptor, 1, WizardGameConfiguration.$childSerializers[1].getValue(), formula);
            }
            composite.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<WizardGameConfiguration> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
