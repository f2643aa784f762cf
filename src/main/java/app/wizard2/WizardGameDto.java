/*
 * Carries one game's id, start and end times as longs, round-direction flag and Formula, and
 * converts it to and from kotlinx.serialization formats. $serializer reads elements in any order
 * into locals, records each present index as a bit in seen, and passes that mask to the seen0
 * constructor, which throws when id, start_time or end_time is missing and fills defaults for the
 * two optional elements. Writing always emits the three required elements and leaves out optional
 * ones holding their defaults unless the format asks for them.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlin.jvm.internal.Intrinsics;
import feature.wizard.currentgame.Formula;

public final class WizardGameDto {

    public static final WizardGameDtoCompanion Companion = new WizardGameDtoCompanion();
    /**
     * Only index 4 (formula) uses a stored serializer. The other four are chosen directly in childSerializers().
     */
    public static final Lazy<KSerializer<Object>>[] $childSerializers = new Lazy[]{
        null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.billing.premium.ProviderFactory(3))
    };
    public final String id;
    public final long startTime;
    public final long endTime;
    public final boolean playRoundsBackDown;
    public final Formula formula;

    /**
     * Bits 1, 2 and 4 mark id, start_time and end_time and must all be set; bit 8 marks
     * playRoundsBackDown and bit 0x10 marks formula. For example seen0 = 15 passes the check,
     * keeps the passed flag and uses Formula.DEFAULT; seen0 = 27 lacks bit 4, so the missing-field
     * exception is raised.
     */
    public WizardGameDto(int seen0, String id, long startTime, long endTime, boolean playRoundsBackDown, Formula formula) {
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        if ((seen0 & 8) == 0) {
            this.playRoundsBackDown = false;
        } else {
            this.playRoundsBackDown = playRoundsBackDown;
        }

        if ((seen0 & 0x10) == 0) {
            this.formula = Formula.DEFAULT;
        } else {
            this.formula = formula;
        }
    }

    /**
     * Compares all five fields, formula by identity with ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WizardGameDto)) {
            return false;
        } else {
            WizardGameDto dto = (WizardGameDto) other;
            if (!Intrinsics.areEqual(this.id, dto.id)) {
                return false;
            } else if (this.startTime != dto.startTime) {
                return false;
            } else if (this.endTime != dto.endTime) {
                return false;
            } else if (this.playRoundsBackDown != dto.playRoundsBackDown) {
                return false;
            } else {
                return this.formula == dto.formula;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, the same formula
        // Long.hashCode uses; a startTime of 1 contributes 1.
        result = (result * 31 + (int)(this.startTime ^ this.startTime >>> 32)) * 31 + (int)(this.endTime ^ this.endTime >>> 32);
        // 1231 and 1237 are the Boolean.hashCode values for true and false.
        int flagHash = 1231;
        if (!this.playRoundsBackDown) {
            flagHash = 1237;
        }

        return this.formula.hashCode() + (result * 31 + flagHash) * 31;
    }

    @Override
    public final String toString() {
        return "WizardGameDto(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ")";
    }

    /**
     * Builds a value directly from all five fields; id and formula must be non-null.
     */
    public WizardGameDto(String id, long startTime, long endTime, boolean playRoundsBackDown, Formula formula) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(formula, "formula");

        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order sets indices 0 to 4 and the seen bits 1, 2, 4, 8 and 0x10; false marks
            // id, start_time and end_time as required, true marks the other two as optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.WizardGameDto", INSTANCE, 5);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("start_time", false);
            serialDescriptor.addElement("end_time", false);
            serialDescriptor.addElement("play_rounds_back_down", true);
            serialDescriptor.addElement("formula", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Same index order as the descriptor; both time elements share the one LongSerializer and
         * only formula goes through the lazy slot.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy<KSerializer<Object>>[] childSerializers = WizardGameDto.$childSerializers;
            KSerializer<?>[] serializers = new KSerializer[5];
            serializers[0] = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[1] = longSerializer;
            serializers[2] = longSerializer;
            serializers[3] = BooleanSerializer.INSTANCE;
            serializers[4] = childSerializers[4].getValue();
            return serializers;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy<KSerializer<Object>>[] childSerializers = WizardGameDto.$childSerializers;
            Formula formula = null;
            // Bit mask of the elements that were present in the input.
            int seen = 0;
            boolean playRoundsBackDown = false;
            String id = null;
            // These starting values survive only when their element is absent, and then the seen0
            // constructor throws, so a built DTO holds zero times only when the input held them.
            long startTime = 0L;
            long endTime = 0L;
            int readMore = 1;
            // Loops until decodeElementIndex returns -1; an index above 4 throws
            // UnknownFieldException, and a repeated index overwrites the earlier value and sets
            // the same bit again.
            while (readMore != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    // The formula read so far is passed as the old value to
                                    // decodeSerializableElement.
                                    formula = (Formula) composite.decodeSerializableElement(descriptor, 4, childSerializers[4].getValue(), formula);
                                    seen |= 0x10;
                                    continue;
                                }
                                playRoundsBackDown = composite.decodeBooleanElement(descriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            endTime = composite.decodeLongElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        startTime = composite.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    id = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                readMore = 0;
            }
            composite.endStructure(descriptor);
            // Missing required elements are caught in the constructor: input holding only id and
            // start_time gives seen = 3, which fails the seen & 7 check.
            return new WizardGameDto(seen, id, startTime, endTime, playRoundsBackDown, formula);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WizardGameDto dto = (WizardGameDto) value;
            Intrinsics.checkNotNullParameter(dto, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The three required elements are always written, in descriptor order.
            composite.encodeStringElement(descriptor, 0, dto.id);
            composite.encodeLongElement(descriptor, 1, dto.startTime);
            composite.encodeLongElement(descriptor, 2, dto.endTime);
            boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 3);
            boolean playRoundsBackDown = dto.playRoundsBackDown;
            // A false flag is written only when defaults are requested; true is always written.
            if (encodeDefaults || playRoundsBackDown) {
                composite.encodeBooleanElement(descriptor, 3, playRoundsBackDown);
            }
            boolean encodeFormulaDefault = composite.shouldEncodeElementDefault(descriptor, 4);
            Formula formula = dto.formula;
            // Formula.DEFAULT is omitted unless defaults are requested, while any other formula is
            // written. With defaults off, a DTO with false and Formula.DEFAULT emits only id,
            // start_time and end_time.
            if (!encodeFormulaDefault) {
                if (formula != Formula.DEFAULT) {
                    composite.encodeSerializableElement(descriptor, 4, WizardGameDto.$childSerializers[4].getValue(), formula);
                }
            } else {
                composite.encodeSerializableElement(descriptor, 4, WizardGameDto.$childSerializers[4].getValue(), formula);
            }
            composite.endStructure(descriptor);
        }
    }

    public static final class WizardGameDtoCompanion {
        public final KSerializer<WizardGameDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
