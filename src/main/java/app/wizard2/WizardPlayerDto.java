package app.wizard2;

import E5.j_2;
import app.ui.Color;
import app.ui.ColorSerializer;

/**
 * Wire form of a player. The first constructor is for direct use. The seen0 constructor is the one
 * the serializer calls.
 */
public final class WizardPlayerDto {
	public static final WizardPlayerDtoCompanion Companion = new WizardPlayerDtoCompanion();

	public final String id;
	public final String name;
	public final int color;
	public final boolean deleted;
	public final boolean archived;

	public WizardPlayerDto(int color, String id, String name, boolean deleted, boolean archived) {
		j_2.e(id, "id");
		j_2.e(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.deleted = deleted;
		this.archived = archived;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayerDto)) return false;
		WizardPlayerDto that = (WizardPlayerDto) other;
		if (!j_2.a(this.id, that.id)) return false;
		if (!j_2.a(this.name, that.name)) return false;
		Color.Companion colorCompanion = Color.Companion;
		if (this.color != that.color) return false;
		if (this.deleted != that.deleted) return false;
		return this.archived == that.archived;
	}

	@Override
	public final int hashCode() {
		int result = this.id.hashCode();
		result = 31 * result + this.name.hashCode();
		Color.Companion colorCompanion = Color.Companion;
		result = 31 * result + this.color;
		result = 31 * result + (this.deleted ? 1231 : 1237);
		result = 31 * result + (this.archived ? 1231 : 1237);
		return result;
	}

	@Override
	public final String toString() {
		String colorName = Color.colorName(this.color);
		return "WizardPlayerDto(id=" + this.id + ", name=" + this.name + ", color=" + colorName + ", deleted=" + this.deleted + ", " + "archived=" + this.archived + ")";
	}

	// Bits 0-3 of seen0 mark the required fields, bit 4 the optional archived field.
	public WizardPlayerDto(int seen0, String id, String name, Color color, boolean deleted, boolean archived) {
		// 15 covers bits 0 to 3 (id, name, color, deleted). If any of them never arrived, the
		// object is not built.
		if (15 != (seen0 & 15)) {
			F4.l_2.i(seen0, 15, WizardPlayerDtoSerializer.INSTANCE.a());
			throw null;
		}

		this.id = id;
		this.name = name;
		this.color = color.value;
		this.deleted = deleted;
		// An absent archived field becomes false, so a dto still round-trips when the encoder
		// skipped a false value.
		if ((seen0 & 16) == 0) {
			this.archived = false;
		} else {
			this.archived = archived;
		}

	}

	public static final class WizardPlayerDtoSerializer implements j6.B_2 {

		public static final WizardPlayerDtoSerializer INSTANCE = new WizardPlayerDtoSerializer();

		@Override
		public final f6.b_2<?>[] b() {
			// Slot order follows the descriptor indices: 0 and 1 are strings, 2 is the color, 3
			// and 4 are booleans.
			f6.b_2[] childSerializers = new f6.b_2[5];
			childSerializers[1] = childSerializers[0] = j6.l0_2.a;
			childSerializers[2] = ColorSerializer.INSTANCE;
			childSerializers[4] = childSerializers[3] = j6.g.a;
			return childSerializers;
		}

		@Override
		public final void d(l6.z_2 encoder, Object value) {
			WizardPlayerDto dto = (WizardPlayerDto) value;
			j_2.e(dto, "value");
			h6.e_2 serialDesc = descriptor;
			i6.b_2 output = encoder.c(serialDesc);
			output.e(serialDesc, 0, dto.id);
			output.e(serialDesc, 1, dto.name);
			// The int color is wrapped in a Color so ColorSerializer can write it. The seen0
			// constructor unwraps it again through color.value.
			output.B(serialDesc, 2, ColorSerializer.INSTANCE, new Color(dto.color));
			output.j(serialDesc, 3, dto.deleted);
			// archived has a default and is only written when it differs or when defaults are encoded
			if (output.q(serialDesc) || dto.archived) {
				output.j(serialDesc, 4, dto.archived);
			}

			output.a(serialDesc);
		}

		private static final h6.e_2 descriptor;

		static {
			// The serial name and element names form the wire format, so renaming one breaks data
			// already written. Element order fixes the indices used when encoding and decoding.
			// Only archived is marked optional.
			j6.a0_2 serialDescriptor = new j6.a0_2("com.example.feature.wizard.WizardPlayerDto", INSTANCE, 5);
			serialDescriptor.m("id", false);
			serialDescriptor.m("name", false);
			serialDescriptor.m("color", false);
			serialDescriptor.m("deleted", false);
			serialDescriptor.m("archived", true);
			descriptor = serialDescriptor;
		}

		@Override
		public final h6.e_2 a() {
			return descriptor;
		}

		@Override
		public final Object c(i6.c_2 decoder) {
			h6.e_2 serialDesc = descriptor;
			i6.a_2 input = decoder.c(serialDesc);
			ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
			// Each case sets one bit in seen: id 1, name 2, color 4, deleted 8, archived 16. If an
			// element repeats, its last value wins.
			int seen = 0;
			boolean deleted = false;
			boolean archived = false;
			String id = null;
			String name = null;
			Color color = null;
			int reading = 1;

			while (reading != 0) {
				int index = input.B(serialDesc);
				switch (index) {
					case -1:
						reading = 0;
						break;
					case 0:
						id = input.U(serialDesc, 0);
						seen |= 1;
						break;
					case 1:
						name = input.U(serialDesc, 1);
						seen |= 2;
						break;
					case 2:
						color = input.A(serialDesc, 2, colorSerializer, color);
						seen |= 4;
						break;
					case 3:
						deleted = input.r(serialDesc, 3);
						seen |= 8;
						break;
					case 4:
						archived = input.r(serialDesc, 4);
						seen |= 16;
						break;
					// Any index outside 0 to 4 ends decoding with an exception.
					default:
						throw new f6.h_2(index);
				}
			}

			input.a(serialDesc);
			return new WizardPlayerDto(seen, id, name, color, deleted, archived);
		}
	}

	public static final class WizardPlayerDtoCompanion {
		public final f6.b_2<WizardPlayerDto> serializer() {
			return WizardPlayerDtoSerializer.INSTANCE;
		}
	}
}
