/*
 * Holds one player's record for a round of a game: two string identifiers, optional bids, tricks
 * and score, and a round number, and converts it to and from kotlinx.serialization formats. The
 * Companion hands out the single Serializer. Its deserialize collects elements in any order into
 * locals and a bitmask, then passes both to the bitmask constructor. That constructor rejects
 * input lacking player_id, id or round and sets any absent count to null. serialize writes
 * elements in descriptor order and skips null counts unless the encoder asks for defaults.
 */
package feature.wizard.currentgame;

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

public final class CurrentWizardGamePlayerModel {
	public static final Companion Companion = new Companion();
	public final String playerId;
	public final String id;
	/**
	 * Null means no value has been recorded; the bitmask constructor and the serializer both treat
	 * null as the default for bids, tricks and score.
	 */
	public final Integer bids;
	public final Integer tricks;
	public final Integer score;
	public final int round;

	/**
	 * Delegates to the full constructor with bids, tricks and score all null, so a new round
	 * starts with no counts.
	 */
	public CurrentWizardGamePlayerModel(final int round, final String playerId, final String id) {
		this(playerId, id, null, null, null, round);
	}

	public CurrentWizardGamePlayerModel(
		final String playerId,
		final String id,
		final Integer bids,
		final Integer tricks,
		final Integer score,
		final int round
	) {
		// Fails fast when playerId is null, before any field is assigned.
		Intrinsics.checkNotNullParameter(playerId, "playerId");
		this.playerId = playerId;
		this.id = id;
		this.bids = bids;
		this.tricks = tricks;
		this.score = score;
		this.round = round;
	}

	// Used by the generated serializer; seen is the bitmask of decoded fields.
	public CurrentWizardGamePlayerModel(
		final int seen,
		final String playerId,
		final String id,
		final Integer bids,
		final Integer tricks,
		final Integer score,
		final int round
	) {
		// 0x23 is 35, bits 1, 2 and 32, so player_id, id and round must all have been decoded.
		// Example: seen 43 (1+2+8+32) passes, with tricks present and bids and score absent. Seen
		// 7 lacks round and fails.
		if (35 != (seen & 0x23)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 35, Serializer.INSTANCE.getDescriptor());
			// Only reached if throwMissingFieldException returns; throwing null then fails with a
			// NullPointerException, so the fields are never assigned.
			throw null;
		}
		this.playerId = playerId;
		this.id = id;
		// A clear bit means the element was absent from the input, so the field takes its default
		// null rather than whatever value the caller passed in.
		if ((seen & 4) == 0) {
			this.bids = null;
		} else {
			this.bids = bids;
		}
		if ((seen & 8) == 0) {
			this.tricks = null;
		} else {
			this.tricks = tricks;
		}
		if ((seen & 0x10) == 0) {
			this.score = null;
		} else {
			this.score = score;
		}
		this.round = round;
	}

	// Bits 4, 8 and 16 of mask keep the current bids, tricks and score instead of the given ones.
	public static CurrentWizardGamePlayerModel copy(
		final CurrentWizardGamePlayerModel this_,
		final Integer bids,
		final Integer tricks,
		final Integer score,
		final int mask
	) {
		// Example: mask 12 keeps bids and tricks from this_ and uses only the given score; mask 0
		// takes all three arguments.
		final var _bids = (mask & 4) != 0 ? this_.bids : bids;
		final var _tricks = (mask & 8) != 0 ? this_.tricks : tricks;
		final var _score = (mask & 16) != 0 ? this_.score : score;
		final String playerId = this_.playerId;
		// Both identifiers of the source are checked again before the new instance is built, so
		// the copy fails if either is null.
		Intrinsics.checkNotNullParameter(playerId, "playerId");
		final String id = this_.id;
		Intrinsics.checkNotNullParameter(id, "id");
		// playerId, id and round always carry over unchanged; copy has no way to alter them.
		return new CurrentWizardGamePlayerModel(playerId, id, _bids, _tricks, _score, this_.round);
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final CurrentWizardGamePlayerModel other)) return false;
		final var this_ = this;
		// Intrinsics.areEqual is null-safe, so two null counts compare equal.
		if (!Intrinsics.areEqual(this_.playerId, other.playerId)) return false;
		if (!Intrinsics.areEqual(this_.id, other.id)) return false;
		if (!Intrinsics.areEqual(this_.bids, other.bids)) return false;
		if (!Intrinsics.areEqual(this_.tricks, other.tricks)) return false;
		if (!Intrinsics.areEqual(this_.score, other.score)) return false;
		return this_.round == other.round;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		// The usual 31-multiplier fold over the fields in declaration order, with 0 for null
		// counts, so it stays consistent with equals.
		int result = ((this_.playerId.hashCode() * 31 + this_.id.hashCode()) * 31);
		result = (result + (this_.bids == null ? 0 : this_.bids.hashCode())) * 31;
		result = (result + (this_.tricks == null ? 0 : this_.tricks.hashCode())) * 31;
		return (result + (this_.score == null ? 0 : this_.score.hashCode())) * 31 + this_.round;
	}

	@Override public final String toString() {
		final var this_ = this;
		return new StringBuilder("CurrentWizardGamePlayerModel(playerId=").append(this_.playerId).append(", id=").append(this_.id)
				.append(", bids=").append(this_.bids).append(", tricks=").append(this_.tricks).append(", score=").append(this_.score)
				.append(", round=").append(this_.round).append(")").toString();
	}

	public static final class Companion {
		/**
		 * kotlinx.serialization calls this to obtain the type's serializer; it always returns the
		 * same shared instance.
		 */
		public final KSerializer<CurrentWizardGamePlayerModel> serializer() {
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
			// The addElement order below fixes element indexes 0 to 5. deserialize, serialize and
			// childSerializers must use the same indexes. The boolean argument marks elements that
			// may be absent from input.
			final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.currentgame.CurrentWizardGamePlayerModel", Serializer.INSTANCE, 6);
			serialDesc.addElement("player_id", false);
			serialDesc.addElement("id", false);
			serialDesc.addElement("bids", true);
			serialDesc.addElement("tricks", true);
			serialDesc.addElement("score", true);
			serialDesc.addElement("round", false);

			descriptor = serialDesc;
		}

		@Override public final KSerializer<?>[] childSerializers() {
			// The array order matches the descriptor's element indexes, and the three counts use
			// nullable int serializers.
			return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE};
		}
		@Override public final Object deserialize(final Decoder decoder) {
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = decoder.beginStructure(serialDesc);
			// Locals start at defaults. Whether each one was actually read is tracked only by the
			// bitmask values.
			int round = 0;
			String playerId = null;
			String id = null;
			Integer bids = null;
			Integer tricks = null;
			Integer score = null;
			int values = 0;
			boolean shouldContinue = true;
			while (shouldContinue) {
				// The decoder yields element indexes in input order until -1 signals the end of
				// the structure. Any other unexpected index raises UnknownFieldException.
				final var index = beginStructure.decodeElementIndex(serialDesc);
				switch (index) {
					case -1:
						shouldContinue = false;
						break;
					case 0:
						playerId = beginStructure.decodeStringElement(serialDesc, 0);
						// Each element sets bit 1 << index, giving 1, 2, 4, 8, 16 and 32 for the
						// six elements.
						values |= 1;
						break;
					case 1:
						id = beginStructure.decodeStringElement(serialDesc, 1);
						values |= 2;
						break;
					case 2:
						// The previous value is passed in so the decoder can merge a repeated
						// element. An explicit null in the input stays null but still sets the
						// bit.
						bids = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, bids);
						values |= 4;
						break;
					case 3:
						tricks = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, tricks);
						values |= 8;
						break;
					case 4:
						score = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, score);
						values |= 16;
						break;
					case 5:
						round = beginStructure.decodeIntElement(serialDesc, 5);
						values |= 32;
						break;
					default:
						throw new UnknownFieldException(index);
				}
			}

			// endStructure must run after the loop and before the object is built, so the decoder
			// finishes consuming the structure.
			beginStructure.endStructure(serialDesc);

			// Missing-field validation happens in the bitmask constructor, not here.
			return new CurrentWizardGamePlayerModel(values, playerId, id, bids, tricks, score, round);
		}
		@Override public final void serialize(final Encoder encoder, final Object o) {
			final CurrentWizardGamePlayerModel value = (CurrentWizardGamePlayerModel) o;
			Intrinsics.checkNotNullParameter(value, "value");
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = encoder.beginStructure(serialDesc);

			beginStructure.encodeStringElement(serialDesc, 0, value.playerId);
			beginStructure.encodeStringElement(serialDesc, 1, value.id);
			// A null count equals its default, so it is left out unless the encoder is configured
			// to encode defaults. A non-null count is always written.
			if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.bids != null) {
				beginStructure.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, value.bids);
			}
			if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.tricks != null) {
				beginStructure.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, value.tricks);
			}
			if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.score != null) {
				beginStructure.encodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, value.score);
			}
			// round and both strings are required, so they are written unconditionally.
			beginStructure.encodeIntElement(serialDesc, 5, value.round);
			beginStructure.endStructure(serialDesc);
		}
	}
}
