/*
 * Carries a player's id, name, color, deleted flag and archived flag in serializable form, with a
 * GeneratedSerializer that maps them to five elements. The color travels as a Color through
 * ColorSerializer and is kept as its int value. Decoding gathers elements in any order, records
 * each one seen as a bit, and passes the mask to the second constructor, which rejects a missing
 * required element and defaults archived to false. Companion.serializer() hands out the single
 * serializer instance.
 */
package app.wizard2;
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
import kotlinx.serialization.internal.BooleanSerializer;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;
import app.ui.ColorSerializer;

public final class WizardPlayerDto {
	public static final WizardPlayerDtoCompanion Companion = new WizardPlayerDtoCompanion();

	public final String id;
	public final String name;
	public final int color;
	public final boolean deleted;
	public final boolean archived;

	/**
	 * The direct constructor checks id and name for null and takes the color as a raw int, unlike
	 * the decoding constructor, which unwraps a Color.
	 */
	public WizardPlayerDto(int color, String id, String name, boolean deleted, boolean archived) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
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
		if (!Intrinsics.areEqual(this.id, that.id)) return false;
		if (!Intrinsics.areEqual(this.name, that.name)) return false;
		if (this.color != that.color) return false;
		if (this.deleted != that.deleted) return false;
		return this.archived == that.archived;
	}

	@Override
	public final int hashCode() {
		int result = this.id.hashCode();
		result = 31 * result + this.name.hashCode();
		result = 31 * result + this.color;
		result = 31 * result + (this.deleted ? 1231 : 1237);
		result = 31 * result + (this.archived ? 1231 : 1237);
		return result;
	}

	@Override
	public final String toString() {
		String colorName = Color.format(this.color);
		return "WizardPlayerDto(id=" + this.id + ", name=" + this.name + ", color=" + colorName + ", deleted=" + this.deleted + ", " + "archived=" + this.archived + ")";
	}

	// Bits 0-3 of seen0 mark the required fields, bit 4 the optional archived field.
	public WizardPlayerDto(int seen0, String id, String name, Color color, boolean deleted, boolean archived) {
		// The mask is tested before any field is set, so a missing color is reported rather than
		// color.value failing on null. Example: id, name and deleted read but no color gives seen0
		// = 1|2|8 = 11, and 11 & 15 = 11 is not 15, so the missing-field exception is thrown.
		if (15 != (seen0 & 15)) {
			PluginExceptionsKt.throwMissingFieldException(seen0, 15, WizardPlayerDtoSerializer.INSTANCE.getDescriptor());
			throw null;
		}

		this.id = id;
		this.name = name;
		this.color = color.value;
		this.deleted = deleted;
		// Bit 16 is set only when archived was decoded. Input without it gets false, which matches
		// serialize leaving archived out when it is false.
		if ((seen0 & 16) == 0) {
			this.archived = false;
		} else {
			this.archived = archived;
		}

	}

	public static final class WizardPlayerDtoSerializer implements GeneratedSerializer {

		public static final WizardPlayerDtoSerializer INSTANCE = new WizardPlayerDtoSerializer();

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Entries follow the descriptor indices: 0 id and 1 name as strings, 2 color through
			// ColorSerializer, and 3 deleted and 4 archived as booleans.
			KSerializer[] childSerializers = new KSerializer[5];
			childSerializers[1] = childSerializers[0] = StringSerializer.INSTANCE;
			childSerializers[2] = ColorSerializer.INSTANCE;
			childSerializers[4] = childSerializers[3] = BooleanSerializer.INSTANCE;
			return childSerializers;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			WizardPlayerDto dto = (WizardPlayerDto) value;
			Intrinsics.checkNotNullParameter(dto, "value");
			SerialDescriptor descriptor = WizardPlayerDtoSerializer.descriptor;
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			composite.encodeStringElement(descriptor, 0, dto.id);
			composite.encodeStringElement(descriptor, 1, dto.name);
			// The int color is wrapped in a Color so that ColorSerializer decides its encoded
			// form.
			composite.encodeSerializableElement(descriptor, 2, ColorSerializer.INSTANCE, new Color(dto.color));
			composite.encodeBooleanElement(descriptor, 3, dto.deleted);
			// archived has a default and is only written when it differs or when defaults are encoded
			if (composite.shouldEncodeElementDefault(descriptor, 4) || dto.archived) {
				composite.encodeBooleanElement(descriptor, 4, dto.archived);
			}

			composite.endStructure(descriptor);
		}

		private static final SerialDescriptor descriptor;

		static {
			// INSTANCE is declared above this block, so it is already set when passed here. The
			// five addElement calls fix the element indices 0 to 4 used by serialize and
			// deserialize, and only archived is marked optional.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.WizardPlayerDto", INSTANCE, 5);
			serialDescriptor.addElement("id", false);
			serialDescriptor.addElement("name", false);
			serialDescriptor.addElement("color", false);
			serialDescriptor.addElement("deleted", false);
			serialDescriptor.addElement("archived", true);
			descriptor = serialDescriptor;
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			SerialDescriptor descriptor = WizardPlayerDtoSerializer.descriptor;
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
			int seen = 0;
			boolean deleted = false;
			boolean archived = false;
			String id = null;
			String name = null;
			Color color = null;
			// Stays 1 while elements remain. decodeElementIndex returning -1 clears it and ends
			// the loop.
			int reading = 1;

			while (reading != 0) {
				int index = composite.decodeElementIndex(descriptor);
				switch (index) {
					case -1:
						reading = 0;
						break;
					case 0:
						id = composite.decodeStringElement(descriptor, 0);
						seen |= 1;
						break;
					case 1:
						name = composite.decodeStringElement(descriptor, 1);
						seen |= 2;
						break;
					case 2:
						color = composite.decodeSerializableElement(descriptor, 2, colorSerializer, color);
						seen |= 4;
						break;
					case 3:
						deleted = composite.decodeBooleanElement(descriptor, 3);
						seen |= 8;
						break;
					case 4:
						archived = composite.decodeBooleanElement(descriptor, 4);
						seen |= 16;
						break;
					default:
						// An index outside 0 to 4 aborts decoding with UnknownFieldException.
						throw new UnknownFieldException(index);
				}
			}

			composite.endStructure(descriptor);
			// Unread elements keep their starting values (null strings and false flags), and the
			// constructor's mask check decides whether that is allowed.
			return new WizardPlayerDto(seen, id, name, color, deleted, archived);
		}
	}

	public static final class WizardPlayerDtoCompanion {
		public final KSerializer<WizardPlayerDto> serializer() {
			return WizardPlayerDtoSerializer.INSTANCE;
		}
	}
}
