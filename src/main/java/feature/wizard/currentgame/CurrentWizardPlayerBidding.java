/*
 * Carries one player's bidding entry: id, name, a colour int, an optional bid value and a maximum.
 * The entry moves both through kotlinx.serialization and through Android Parcels. The Serializer
 * requires all five elements, including value even when it is null, and converts the colour
 * through Color and ColorSerializer. writeToParcel and Creator.createFromParcel must agree on one
 * fixed field order: id, name, the Color parcelable, the value flag and value, then max.
 */
package feature.wizard.currentgame;

import app.ui.Color;
import app.ui.ColorSerializer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CurrentWizardPlayerBidding implements Parcelable {
	public static final Companion Companion = new Companion();
	/**
	 * Android reads this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<CurrentWizardPlayerBidding> CREATOR = new Creator();
	public final String id;
	public final String name;
	public final int color;
	/**
	 * Null when no bid is set. It has no default, so the element must still appear in serialized
	 * input.
	 */
	public final Integer value;
	public final int max;

	public CurrentWizardPlayerBidding(final String id, final String name, final int color, final Integer value, final int max) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.value = value;
		this.max = max;
	}

	// Used by the generated serializer; seen is the bitmask of decoded fields.
	public CurrentWizardPlayerBidding(final int seen, final String id, final String name, final Color color, final Integer value, final int max) {
		// 0x1f is 31, which is all five bits. Every element must appear in the input, including a
		// null value, and there is no default fallback.
		if (31 != (seen & 0x1f)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.id = id;
		this.name = name;
		// Unwraps the decoded Color into the stored int.
		this.color = color.value;
		this.value = value;
		this.max = max;
	}

	@Override public final int describeContents() {
		// 0 reports that the parcel holds no special contents such as file descriptors.
		return 0;
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final CurrentWizardPlayerBidding other)) return false;
		final var this_ = this;
		if (!Intrinsics.areEqual(this_.id, other.id)) return false;
		if (!Intrinsics.areEqual(this_.name, other.name)) return false;
		if (this_.color != other.color) return false;
		if (!Intrinsics.areEqual(this_.value, other.value)) return false;
		return this_.max == other.max;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		int result = ((this_.id.hashCode() * 31 + this_.name.hashCode()) * 31);
		result = (result + this_.color) * 31;
		// The same 31-multiplier fold as equals uses, with 0 for a null value.
		return (result + (this_.value == null ? 0 : this_.value.hashCode())) * 31 + this_.max;
	}

	@Override public final String toString() {
		final var this_ = this;
		final String colorText = Color.format(this_.color);
		final StringBuilder builder = new StringBuilder("CurrentWizardPlayerBidding(id=");
		builder.append(this_.id);
		builder.append(", name=");
		builder.append(this_.name).append(", color=").append(colorText).append(", value=");
		return builder.append(this_.value).append(", max=").append(this_.max).append(")").toString();
	}

	@Override public final void writeToParcel(final Parcel dest, final int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeString(id);
		dest.writeString(name);
		// The colour is written as a Color parcelable, so reading it back needs a class loader
		// that can resolve Color.
		dest.writeParcelable(new Color(color), flags);
		// A leading 1 marks a present value; 0 alone stands for null.
		final Integer value = this.value;
		final int written;
		if (value == null) {
			written = 0;
		} else {
			dest.writeInt(1);
			written = value;
		}
		// Example: value 3 writes 1 then 3, while null writes only 0. The reader tests the first
		// int before reading a second one, which keeps max aligned.
		dest.writeInt(written);
		// max comes last; createFromParcel reads it after the value slot.
		dest.writeInt(max);
	}

	public static final class Companion {
		public final KSerializer<CurrentWizardPlayerBidding> serializer() {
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
			final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.currentgame.CurrentWizardPlayerBidding", Serializer.INSTANCE, 5);
			serialDesc.addElement("id", false);
			serialDesc.addElement("name", false);
			serialDesc.addElement("color", false);
			// value is not optional even though it is nullable, so serialize always writes it,
			// null included.
			serialDesc.addElement("value", false);
			serialDesc.addElement("max", false);

			descriptor = serialDesc;
		}

		@Override public final KSerializer<?>[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ColorSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE};
		}
		@Override public final Object deserialize(final Decoder decoder) {
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = decoder.beginStructure(serialDesc);
			int max = 0;
			String id = null;
			String name = null;
			Color color = null;
			Integer value = null;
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
						color = beginStructure.decodeSerializableElement(serialDesc, 2, ColorSerializer.INSTANCE, color);
						values |= 4;
						break;
					case 3:
						// An explicit null in the input still sets bit 8 and satisfies the
						// required check.
						value = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, value);
						values |= 8;
						break;
					case 4:
						max = beginStructure.decodeIntElement(serialDesc, 4);
						values |= 16;
						break;
					default:
						throw new UnknownFieldException(index);
				}
			}

			beginStructure.endStructure(serialDesc);

			// The bitmask constructor throws if any of the five elements was missing.
			return new CurrentWizardPlayerBidding(values, id, name, color, value, max);
		}
		@Override public final void serialize(final Encoder encoder, final Object o) {
			final CurrentWizardPlayerBidding value = (CurrentWizardPlayerBidding) o;
			Intrinsics.checkNotNullParameter(value, "value");
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = encoder.beginStructure(serialDesc);

			beginStructure.encodeStringElement(serialDesc, 0, value.id);
			beginStructure.encodeStringElement(serialDesc, 1, value.name);
			beginStructure.encodeSerializableElement(serialDesc, 2, ColorSerializer.INSTANCE, new Color(value.color));
			// Written unconditionally, so a null bid is encoded as an explicit null rather than
			// omitted.
			beginStructure.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, value.value);
			beginStructure.encodeIntElement(serialDesc, 4, value.max);
			beginStructure.endStructure(serialDesc);
		}
	}

	public final static class Creator implements android.os.Parcelable.Creator<CurrentWizardPlayerBidding> {
		@Override public final CurrentWizardPlayerBidding createFromParcel(final Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");

			// Java evaluates arguments left to right, so the reads follow the write order. It
			// reads two strings, the Color and the presence flag, then the bid only when the flag
			// is nonzero, and finally max. Reordering these arguments would misalign every later
			// read.
			return new CurrentWizardPlayerBidding(parcel.readString(), parcel.readString(), ((Color) parcel.readParcelable(CurrentWizardPlayerBidding.class.getClassLoader())).value, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt());
		}

		@Override public final CurrentWizardPlayerBidding[] newArray(final int size) {
			// Parcelable.Creator requires this to allocate typed arrays; the entries start as
			// null.
			return new CurrentWizardPlayerBidding[size];
		}
	}
}
