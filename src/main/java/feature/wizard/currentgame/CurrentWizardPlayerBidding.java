package feature.wizard.currentgame;

import strings.Appends;

import app.ui.Color;
import app.ui.ColorSerializer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.v3_2;

import checks.Checks;

import hashing.HashCodes;

import errors.MissingFieldErrors;

import app.json.tree.JsonOutput;

import builtins.Nullables;
import descriptors.Descriptor;
import encoding.ValueDecoder;
import serializers.TypeSerializer;
import serializers.UnknownIndexException;

import internal.GeneratedDescriptor;
import internal.GeneratedTypeSerializer;
import internal.IntTypeSerializer;
import internal.StringTypeSerializer;

/**
 * One player's row in bidding; it is both JSON-serializable and Parcelable, and both formats must
 * keep the same field order.
 */
public final class CurrentWizardPlayerBidding implements Parcelable {
	public static final Companion Companion = new Companion();
	public static final Parcelable.Creator<CurrentWizardPlayerBidding> CREATOR = new Creator();
	public final String id;
	public final String name;
	public final int color;
	public final Integer value;
	public final int max;

	public CurrentWizardPlayerBidding(final String id, final String name, final int color, final Integer value, final int max) {
		Checks.checkParameter(id, "id");
		Checks.checkParameter(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.value = value;
		this.max = max;
	}

	// Used by the generated serializer; seen is the bitmask of decoded fields.
	public CurrentWizardPlayerBidding(final int seen, final String id, final String name, final Color color, final Integer value, final int max) {
		// 31 requires all five fields, including value, so a null bid must appear explicitly
		// rather than be omitted.
		if (31 != (seen & 0x1f)) {
			MissingFieldErrors.raise(seen, 31, Serializer.INSTANCE.descriptor());
			throw null;
		}
		this.id = id;
		this.name = name;
		// color is non-null here only because bit 4 is part of the required mask.
		this.color = color.value;
		this.value = value;
		this.max = max;
	}

	@Override public final int describeContents() {
		return 0;
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final CurrentWizardPlayerBidding other)) return false;
		final var this_ = this;
		if (!Checks.equal(this_.id, other.id)) return false;
		if (!Checks.equal(this_.name, other.name)) return false;
		if (this_.color != other.color) return false;
		if (!Checks.equal(this_.value, other.value)) return false;
		return this_.max == other.max;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		int result = HashCodes.step(this_.id.hashCode() * 31, 31, this_.name);
		result = (result + this_.color) * 31;
		return (result + (this_.value == null ? 0 : this_.value.hashCode())) * 31 + this_.max;
	}

	@Override public final String toString() {
		final var this_ = this;
		final String colorText = Color.toString(this_.color);
		final StringBuilder builder = new StringBuilder("CurrentWizardPlayerBidding(id=");
		builder.append(this_.id);
		builder.append(", name=");
		Appends.appendAll(builder, this_.name, ", color=", colorText, ", value=");
		return v3_2.e(builder.append(this_.value).append(", max="), this_.max, ")");
	}

	/**
	 * The write order id, name, color, value, max must match the read order in createFromParcel.
	 */
	@Override public final void writeToParcel(final Parcel dest, final int flags) {
		Checks.checkParameter(dest, "dest");
		dest.writeString(id);
		dest.writeString(name);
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
		// Example: value 3 writes 1 then 3; a null value writes a single 0.
		dest.writeInt(written);
		dest.writeInt(max);
	}

	public static final class Companion {
		public final TypeSerializer<CurrentWizardPlayerBidding> serializer() {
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
			final GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.example.feature.wizard.currentgame.CurrentWizardPlayerBidding", Serializer.INSTANCE, 5);
			serialDesc.addField("id", false);
			serialDesc.addField("name", false);
			serialDesc.addField("color", false);
			// value is nullable but not optional; encode always writes it, even when null.
			serialDesc.addField("value", false);
			serialDesc.addField("max", false);

			descriptor = serialDesc;
		}

		@Override public final TypeSerializer<?>[] elementSerializers() {
			return new TypeSerializer[]{StringTypeSerializer.INSTANCE, StringTypeSerializer.INSTANCE, ColorSerializer.INSTANCE, Nullables.nullable(IntTypeSerializer.INSTANCE), IntTypeSerializer.INSTANCE};
		}
		@Override public final Object decode(final ValueDecoder decoder) {
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = decoder.begin(serialDesc);
			int max = 0;
			String id = null;
			String name = null;
			Color color = null;
			Integer value = null;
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
						value = (Integer) beginStructure.readNullable(serialDesc, 3, IntTypeSerializer.INSTANCE, value);
						values |= 8;
						break;
					case 4:
						max = beginStructure.readInt(serialDesc, 4);
						values |= 16;
						break;
					default:
						throw new UnknownIndexException(index);
				}
			}

			beginStructure.end(serialDesc);

			return new CurrentWizardPlayerBidding(values, id, name, color, value, max);
		}
		@Override public final void encode(final JsonOutput encoder, final Object o) {
			final CurrentWizardPlayerBidding value = (CurrentWizardPlayerBidding) o;
			Checks.checkParameter(value, "value");
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = encoder.begin(serialDesc);

			beginStructure.writeString(serialDesc, 0, value.id);
			beginStructure.writeString(serialDesc, 1, value.name);
			beginStructure.writeValue(serialDesc, 2, ColorSerializer.INSTANCE, new Color(value.color));
			// Written without an encodesDefaults check because decoding demands bit 8.
			beginStructure.writeNullable(serialDesc, 3, IntTypeSerializer.INSTANCE, value.value);
			beginStructure.writeInt(4, value.max, serialDesc);
			beginStructure.end(serialDesc);
		}
	}

	public final static class Creator implements android.os.Parcelable.Creator<CurrentWizardPlayerBidding> {
		@Override public final CurrentWizardPlayerBidding createFromParcel(final Parcel parcel) {
			Checks.checkParameter(parcel, "parcel");

			// Java evaluates the arguments left to right, which keeps the reads in write order.
			// Example: the ints 1, 3, 9 give value 3 and max 9; the ints 0, 9 give null and max 9.
			return new CurrentWizardPlayerBidding(parcel.readString(), parcel.readString(), ((Color) parcel.readParcelable(CurrentWizardPlayerBidding.class.getClassLoader())).value, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt());
		}

		@Override public final CurrentWizardPlayerBidding[] newArray(final int i) {
			return new CurrentWizardPlayerBidding[i];
		}
	}
}
