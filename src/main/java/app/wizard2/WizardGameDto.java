package app.wizard2;

import feature.wizard.currentgame.Formula;

/**
 * id, start_time and end_time are required. The two settings are optional, with the same defaults
 * as WizardGameConfiguration.
 */
public final class WizardGameDto {

    public static final Companion Companion = new Companion();
    /**
     * Only index 4 (formula) uses a stored serializer. The other four are chosen directly in b().
     */
    public static final q5.g<f6.b_2<Object>>[] $childSerializers = new q5.g[]{
        null, null, null, null,
        B5.b_2.h(q5.h_2.PUBLICATION, new k6.k_2(1))
    };
    public final String id;
    public final long startTime;
    public final long endTime;
    public final boolean playRoundsBackDown;
    public final Formula formula;

    /**
     * Bits 0 to 2 (mask 7) must all be set. Example: seen0 = 5 lacks start_time and never reaches
     * the assignments, because throw null ends the constructor.
     */
    public WizardGameDto(int seen0, String id, long startTime, long endTime, boolean playRoundsBackDown, Formula formula) {
        if (7 != (seen0 & 7)) {
            F4.l_2.i(seen0, 7, $serializer.INSTANCE.a());
            throw null;
        }

        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        // Optional fields use bit 3 (8) for the flag and bit 4 (0x10) for formula. A clear bit
        // applies the default.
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WizardGameDto)) {
            return false;
        } else {
            WizardGameDto dto = (WizardGameDto) other;
            if (!E5.j_2.a(this.id, dto.id)) {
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
        // Each long is folded as value ^ (value >>> 32), the same as Long.hashCode.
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

    public WizardGameDto(String id, long startTime, long endTime, boolean playRoundsBackDown, Formula formula) {
        E5.j_2.e(id, "id");
        E5.j_2.e(formula, "formula");

        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
    }

    public static final class $serializer implements j6.B_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final h6.e_2 descriptor;

        static {
            // These serial names are the stored format. false marks an element as required,
            // matching mask 7 in the seen0 constructor.
            j6.a0_2 serialDescriptor = new j6.a0_2("com.example.feature.wizard.WizardGameDto", INSTANCE, 5);
            serialDescriptor.m("id", false);
            serialDescriptor.m("start_time", false);
            serialDescriptor.m("end_time", false);
            serialDescriptor.m("play_rounds_back_down", true);
            serialDescriptor.m("formula", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final h6.e_2 a() {
            return descriptor;
        }

        @Override
        public final f6.b_2<?>[] b() {
            q5.g<f6.b_2<Object>>[] childSerializers = WizardGameDto.$childSerializers;
            f6.b_2<?>[] serializers = new f6.b_2[5];
            serializers[0] = j6.l0_2.a;
            j6.O_2 longSerializer = j6.O_2.a;
            serializers[1] = longSerializer;
            serializers[2] = longSerializer;
            serializers[3] = j6.g.a;
            // Index order must match the descriptor: id, start_time, end_time,
            // play_rounds_back_down, formula.
            serializers[4] = childSerializers[4].getValue();
            return serializers;
        }

        @Override
        public final Object c(i6.c_2 decoder) {
            h6.e_2 descriptor = $serializer.descriptor;
            i6.a_2 composite = decoder.c(descriptor);
            q5.g<f6.b_2<Object>>[] childSerializers = WizardGameDto.$childSerializers;
            Formula formula = null;
            // Bit mask of the elements that were present in the input.
            int seen = 0;
            boolean playRoundsBackDown = false;
            String id = null;
            // These zeros and nulls are only placeholders. The constructor rejects the result
            // unless the seen bits show that the required fields were read.
            long startTime = 0L;
            long endTime = 0L;
            int readMore = 1;
            while (readMore != 0) {
                int index = composite.B(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new f6.h_2(index);
                                    }
                                    formula = (Formula) composite.A(descriptor, 4, childSerializers[4].getValue(), formula);
                                    seen |= 0x10;
                                    continue;
                                }
                                playRoundsBackDown = composite.r(descriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            endTime = composite.H(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        startTime = composite.H(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    id = composite.U(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                readMore = 0;
            }
            composite.a(descriptor);
            return new WizardGameDto(seen, id, startTime, endTime, playRoundsBackDown, formula);
        }

        @Override
        public final void d(l6.z_2 encoder, Object value) {
            WizardGameDto dto = (WizardGameDto) value;
            E5.j_2.e(dto, "value");
            h6.e_2 descriptor = $serializer.descriptor;
            i6.b_2 composite = encoder.c(descriptor);
            // Required fields are always written. The optional ones below are left out when they
            // equal their defaults, unless defaults are encoded.
            composite.e(descriptor, 0, dto.id);
            composite.x(descriptor, 1, dto.startTime);
            composite.x(descriptor, 2, dto.endTime);
            boolean encodeDefaults = composite.q(descriptor);
            boolean playRoundsBackDown = dto.playRoundsBackDown;
            // false is omitted unless defaults are encoded; decoding restores it from the missing
            // bit.
            if (encodeDefaults || playRoundsBackDown) {
                composite.j(descriptor, 3, playRoundsBackDown);
            }
            boolean encodeFormulaDefault = composite.q(descriptor);
            Formula formula = dto.formula;
            if (!encodeFormulaDefault) {
                if (formula != Formula.DEFAULT) {
                    composite.B(descriptor, 4, WizardGameDto.$childSerializers[4].getValue(), formula);
                }
            } else {
                composite.B(descriptor, 4, WizardGameDto.$childSerializers[4].getValue(), formula);
            }
            composite.a(descriptor);
        }
    }

    public static final class Companion {
        public final f6.b_2<WizardGameDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
