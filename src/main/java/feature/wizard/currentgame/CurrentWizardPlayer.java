package feature.wizard.currentgame;

import strings.Appends;

import app.ui.Color;
import app.ui.ColorSerializer;

import checks.Checks;

import hashing.HashCodes;

import errors.MissingFieldErrors;

import app.json.tree.JsonOutput;

import descriptors.Descriptor;
import encoding.ValueDecoder;
import serializers.TypeSerializer;
import serializers.UnknownIndexException;

import internal.BooleanTypeSerializer;
import internal.GeneratedDescriptor;
import internal.GeneratedTypeSerializer;
import internal.StringTypeSerializer;

/**
 * Immutable player entry; color holds the packed int value of a Color.
 */
public final class CurrentWizardPlayer {
	public static final Companion Companion = new Companion();
	public final String id;
	public final String name;
	public final int color;
	public final boolean deleted;

	/**
	 * Parameter order is id, color, name, deleted, unlike the field and serial order.
	 */
	public CurrentWizardPlayer(final String id, final int color, final String name, final boolean deleted) {
		Checks.checkParameter(id, "id");
		Checks.checkParameter(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.deleted = deleted;
	}

	// Used by the generated serializer; seen is the bitmask of decoded fields.
	public CurrentWizardPlayer(final int seen, final String id, final String name, final Color color, final boolean deleted) {
		// 7 means id, name and color must be present; deleted (bit 8) is optional and falls back
		// to false.
		if (7 != (seen & 7)) {
			MissingFieldErrors.raise(seen, 7, Serializer.INSTANCE.descriptor());
			throw null;
		}
		this.id = id;
		this.name = name;
		// Dereferencing color is only valid because the check above requires bit 4, set when color
		// was read.
		this.color = color.value;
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
		if (!Checks.equal(this_.id, other.id)) return false;
		if (!Checks.equal(this_.name, other.name)) return false;
		if (this_.color != other.color) return false;
		return this_.deleted == other.deleted;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		final int result = HashCodes.step(this_.id.hashCode() * 31, 31, this_.name);
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		return (result + this_.color) * 31 + (this_.deleted ? 1231 : 1237);
	}

	@Override public final String toString() {
		final var this_ = this;
		final String colorText = Color.toString(this_.color);
		final StringBuilder builder = new StringBuilder("CurrentWizardPlayer(id=");
		builder.append(this_.id);
		builder.append(", name=");
		Appends.appendAll(builder, this_.name, ", color=", colorText, ", deleted=");
		return builder.append(this_.deleted).append(")").toString();
	}

	public static final class Companion {
		public final TypeSerializer<CurrentWizardPlayer> serializer() {
			return Serializer.INSTANCE;
		}
	}

	public final static class Serializer implements GeneratedTypeSerializer {
		public static final Serializer INSTANCE = new Serializer();
		private static final Descriptor descriptor;

		@Override public final Descriptor descriptor() {
			return Serializer.descriptor;
		}

		static {
			// Field order gives the indices 0 to 3 and the bits 1, 2, 4 and 8 in the seen mask.
			final GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.example.feature.wizard.currentgame.CurrentWizardPlayer", Serializer.INSTANCE, 4);
			serialDesc.addField("id", false);
			serialDesc.addField("name", false);
			serialDesc.addField("color", false);
			serialDesc.addField("deleted", true);

			descriptor = serialDesc;
		}

		@Override public final TypeSerializer<?>[] elementSerializers() {
			// Order must match the descriptor; color goes through ColorSerializer rather than as a
			// plain int.
			return new TypeSerializer[]{StringTypeSerializer.INSTANCE, StringTypeSerializer.INSTANCE, ColorSerializer.INSTANCE, BooleanTypeSerializer.INSTANCE};
		}
		@Override public final Object decode(final ValueDecoder decoder) {
			final var serialDesc = CurrentWizardPlayer.Serializer.descriptor;
			final var beginStructure = decoder.begin(serialDesc);
			String id = null;
			String name = null;
			Color color = null;
			boolean deleted = false;
			int values = 0;
			boolean shouldContinue = true;
			while (shouldContinue) {
				final var index = beginStructure.nextIndex(serialDesc);
				switch (index) {
					case -1:
						shouldContinue = false;
						break;
					case 0:
						id = beginStructure.readString(serialDesc, 0);
						values |= 1;
						break;
					case 1:
						name = beginStructure.readString(serialDesc, 1);
						values |= 2;
						break;
					case 2:
						color = beginStructure.readValue(serialDesc, 2, ColorSerializer.INSTANCE, color);
						values |= 4;
						break;
					case 3:
						deleted = beginStructure.readBoolean(serialDesc, 3);
						values |= 8;
						break;
					default:
						throw new UnknownIndexException(index);
				}
			}

			beginStructure.end(serialDesc);

			return new CurrentWizardPlayer(values, id, name, color, deleted);
		}
		@Override public final void encode(final JsonOutput encoder, final Object o) {
			final CurrentWizardPlayer value = (CurrentWizardPlayer) o;
			Checks.checkParameter(value, "value");
			final var serialDesc = CurrentWizardPlayer.Serializer.descriptor;
			final var beginStructure = encoder.begin(serialDesc);

			beginStructure.writeString(serialDesc, 0, value.id);
			beginStructure.writeString(serialDesc, 1, value.name);
			// The stored int is wrapped in a Color so ColorSerializer can write it.
			beginStructure.writeValue(serialDesc, 2, ColorSerializer.INSTANCE, new Color(value.color));
			// false is omitted unless defaults are written, and decoding restores it as false.
			if (beginStructure.encodesDefaults(serialDesc) || value.deleted) {
				beginStructure.writeBoolean(serialDesc, 3, value.deleted);
			}
			beginStructure.end(serialDesc);
		}
	}
}
