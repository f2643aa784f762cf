/*
 * Holds a player's identity for a game: id, name, a colour kept as an int, and a deleted flag that
 * defaults to false. The Serializer wraps the int in a Color so that ColorSerializer can encode
 * it, and the bitmask constructor unwraps Color.value when decoding. The deleted element may be
 * absent from input and is written only when true, unless defaults are requested. equals and
 * hashCode compare the raw int colour, while toString prints it through Color.format.
 */
package feature.wizard.currentgame;

import app.ui.Color;
import app.ui.ColorSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CurrentWizardPlayer {
	public static final Companion Companion = new Companion();
	public final String id;
	public final String name;
	/**
	 * Raw colour int, converted to and from Color only at the serialization boundary.
	 */
	public final int color;
	public final boolean deleted;

	/**
	 * Parameter order puts color before name, unlike the field order and the element order.
	 */
	public CurrentWizardPlayer(final String id, final int color, final String name, final boolean deleted) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.deleted = deleted;
	}

	// Used by the generated serializer; seen is the bitmask of decoded fields.
	public CurrentWizardPlayer(final int seen, final String id, final String name, final Color color, final boolean deleted) {
		// 7 means bits 1, 2 and 4, so id, name and color are required and only deleted may be
		// missing. Example: seen 7 gives deleted false, while seen 15 takes the decoded flag.
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.id = id;
		this.name = name;
		// Unwraps the decoded Color into the stored int.
		this.color = color.value;
		// Returning early leaves deleted at its default false when the element was absent.
		if ((seen & 8) == 0) {
			this.deleted = false;
			return;
		}
		this.deleted = deleted;
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final CurrentWizardPlayer other)) return false;
		final var this_ = this;
		if (!Intrinsics.areEqual(this_.id, other.id)) return false;
		if (!Intrinsics.areEqual(this_.name, other.name)) return false;
		if (this_.color != other.color) return false;
		return this_.deleted == other.deleted;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		final int result = ((this_.id.hashCode() * 31 + this_.name.hashCode()) * 31);
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, keeping the fold
		// consistent with equals.
		return (result + this_.color) * 31 + (this_.deleted ? 1231 : 1237);
	}

	@Override public final String toString() {
		final var this_ = this;
		// Formats the colour through Color.format instead of printing the raw int.
		final String colorText = Color.format(this_.color);
		final StringBuilder builder = new StringBuilder("CurrentWizardPlayer(id=");
		builder.append(this_.id);
		builder.append(", name=");
		builder.append(this_.name).append(", color=").append(colorText).append(", deleted=");
		return builder.append(this_.deleted).append(")").toString();
	}

	public static final class Companion {
		public final KSerializer<CurrentWizardPlayer> serializer() {
			return Serializer.INSTANCE;
		}
	}

	public final static class Serializer implements GeneratedSerializer {
		public static final Serializer INSTANCE = new Serializer();
		private static final SerialDescriptor descriptor;

		@Override public final SerialDescriptor getDescriptor() {
			return Serializer.descriptor;
		}

		static {
			final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.currentgame.CurrentWizardPlayer", Serializer.INSTANCE, 4);
			serialDesc.addElement("id", false);
			serialDesc.addElement("name", false);
			serialDesc.addElement("color", false);
			// Only deleted is marked optional, which matches the bitmask check in the constructor.
			serialDesc.addElement("deleted", true);

			descriptor = serialDesc;
		}

		@Override public final KSerializer<?>[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ColorSerializer.INSTANCE, BooleanSerializer.INSTANCE};
		}
		@Override public final Object deserialize(final Decoder decoder) {
			final var serialDesc = CurrentWizardPlayer.Serializer.descriptor;
			final var beginStructure = decoder.beginStructure(serialDesc);
			String id = null;
			String name = null;
			Color color = null;
			// deleted starts as false, so input without that element decodes the same as an
			// explicit false.
			boolean deleted = false;
			int values = 0;
			boolean shouldContinue = true;
			while (shouldContinue) {
				final var index = beginStructure.decodeElementIndex(serialDesc);
				switch (index) {
					case -1:
						shouldContinue = false;
						break;
					case 0:
						id = beginStructure.decodeStringElement(serialDesc, 0);
						values |= 1;
						break;
					case 1:
						name = beginStructure.decodeStringElement(serialDesc, 1);
						values |= 2;
						break;
					case 2:
						// The colour is read through ColorSerializer as a Color object, not as a
						// plain int.
						color = beginStructure.decodeSerializableElement(serialDesc, 2, ColorSerializer.INSTANCE, color);
						values |= 4;
						break;
					case 3:
						deleted = beginStructure.decodeBooleanElement(serialDesc, 3);
						values |= 8;
						break;
					default:
						throw new UnknownFieldException(index);
				}
			}

			beginStructure.endStructure(serialDesc);

			return new CurrentWizardPlayer(values, id, name, color, deleted);
		}
		@Override public final void serialize(final Encoder encoder, final Object o) {
			final CurrentWizardPlayer value = (CurrentWizardPlayer) o;
			Intrinsics.checkNotNullParameter(value, "value");
			final var serialDesc = CurrentWizardPlayer.Serializer.descriptor;
			final var beginStructure = encoder.beginStructure(serialDesc);

			beginStructure.encodeStringElement(serialDesc, 0, value.id);
			beginStructure.encodeStringElement(serialDesc, 1, value.name);
			// A new Color wrapper is built around the stored int on every write.
			beginStructure.encodeSerializableElement(serialDesc, 2, ColorSerializer.INSTANCE, new Color(value.color));
			// false equals the default, so it is omitted unless the encoder encodes defaults; true
			// is always written.
			if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.deleted) {
				beginStructure.encodeBooleanElement(serialDesc, 3, value.deleted);
			}
			beginStructure.endStructure(serialDesc);
		}
	}
}
