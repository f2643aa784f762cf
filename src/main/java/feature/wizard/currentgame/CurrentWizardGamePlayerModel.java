package feature.wizard.currentgame;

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
 * Immutable per-round record of one player's bids, tricks and score; the three counts stay null
 * until known.
 */
public final class CurrentWizardGamePlayerModel {
	public static final Companion Companion = new Companion();
	public final String playerId;
	public final String id;
	public final Integer bids;
	public final Integer tricks;
	public final Integer score;
	public final int round;

	/**
	 * Starts a player's round with bids, tricks and score all null.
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
		// Only playerId is checked here; id may be null through this constructor, though copy
		// rejects a null id.
		Checks.checkParameter(playerId, "playerId");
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
		// 35 is bits 1, 2 and 32: player_id, id and round must all have been decoded, while bids,
		// tricks and score may be missing.
		if (35 != (seen & 0x23)) {
			MissingFieldErrors.raise(seen, 35, Serializer.INSTANCE.descriptor());
			// Only reached if raise returns; throwing null then fails with a NullPointerException,
			// so the fields are never assigned.
			throw null;
		}
		this.playerId = playerId;
		this.id = id;
		// An absent bids field decodes to null, the same value the encoder omits.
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
		// Example: mask 20 (4 | 16) keeps the current bids and score and takes the given tricks.
		final var _bids = (mask & 4) != 0 ? this_.bids : bids;
		final var _tricks = (mask & 8) != 0 ? this_.tricks : tricks;
		final var _score = (mask & 16) != 0 ? this_.score : score;
		final String playerId = this_.playerId;
		Checks.checkParameter(playerId, "playerId");
		final String id = this_.id;
		// Unlike the six-argument constructor, a copy fails on a null id.
		Checks.checkParameter(id, "id");
		return new CurrentWizardGamePlayerModel(playerId, id, _bids, _tricks, _score, this_.round);
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final CurrentWizardGamePlayerModel other)) return false;
		final var this_ = this;
		if (!Checks.equal(this_.playerId, other.playerId)) return false;
		if (!Checks.equal(this_.id, other.id)) return false;
		if (!Checks.equal(this_.bids, other.bids)) return false;
		if (!Checks.equal(this_.tricks, other.tricks)) return false;
		if (!Checks.equal(this_.score, other.score)) return false;
		return this_.round == other.round;
	}

	@Override public final int hashCode() {
		final var this_ = this;
		// Hashes the same six fields that equals compares; a null count adds 0 before the multiply
		// by 31.
		int result = HashCodes.step(this_.playerId.hashCode() * 31, 31, this_.id);
		result = (result + (this_.bids == null ? 0 : this_.bids.hashCode())) * 31;
		result = (result + (this_.tricks == null ? 0 : this_.tricks.hashCode())) * 31;
		return (result + (this_.score == null ? 0 : this_.score.hashCode())) * 31 + this_.round;
	}

	@Override public final String toString() {
		final var this_ = this;
		return v3_2.e(new StringBuilder("CurrentWizardGamePlayerModel(playerId=").append(this_.playerId).append(", id=").append(this_.id)
				.append(", bids=").append(this_.bids).append(", tricks=").append(this_.tricks).append(", score=").append(this_.score)
				.append(", round="), this_.round, ")");
	}

	public static final class Companion {
		public final TypeSerializer<CurrentWizardGamePlayerModel> serializer() {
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
			// The order of addField calls fixes the indices 0 to 5 used by decode, encode and the
			// seen bitmask.
			final GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.example.feature.wizard.currentgame.CurrentWizardGamePlayerModel", Serializer.INSTANCE, 6);
			serialDesc.addField("player_id", false);
			serialDesc.addField("id", false);
			// Fields marked true here are exactly those outside the required mask 35.
			serialDesc.addField("bids", true);
			serialDesc.addField("tricks", true);
			serialDesc.addField("score", true);
			serialDesc.addField("round", false);

			descriptor = serialDesc;
		}

		@Override public final TypeSerializer<?>[] elementSerializers() {
			// Must list serializers in the same order as the descriptor fields.
			return new TypeSerializer[]{StringTypeSerializer.INSTANCE, StringTypeSerializer.INSTANCE, Nullables.nullable(IntTypeSerializer.INSTANCE), Nullables.nullable(IntTypeSerializer.INSTANCE), Nullables.nullable(IntTypeSerializer.INSTANCE), IntTypeSerializer.INSTANCE};
		}
		@Override public final Object decode(final ValueDecoder decoder) {
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = decoder.begin(serialDesc);
			int round = 0;
			String playerId = null;
			String id = null;
			Integer bids = null;
			Integer tricks = null;
			Integer score = null;
			int values = 0;
			boolean shouldContinue = true;
			while (shouldContinue) {
				final var index = beginStructure.nextIndex(serialDesc);
				switch (index) {
					case -1:
						shouldContinue = false;
						break;
					case 0:
						playerId = beginStructure.readString(serialDesc, 0);
						values |= 1;
						break;
					case 1:
						id = beginStructure.readString(serialDesc, 1);
						values |= 2;
						break;
					case 2:
						// The earlier value is passed back in case the same index appears twice in
						// the input.
						bids = (Integer) beginStructure.readNullable(serialDesc, 2, IntTypeSerializer.INSTANCE, bids);
						values |= 4;
						break;
					case 3:
						tricks = (Integer) beginStructure.readNullable(serialDesc, 3, IntTypeSerializer.INSTANCE, tricks);
						values |= 8;
						break;
					case 4:
						score = (Integer) beginStructure.readNullable(serialDesc, 4, IntTypeSerializer.INSTANCE, score);
						values |= 16;
						break;
					case 5:
						round = beginStructure.readInt(serialDesc, 5);
						values |= 32;
						break;
					default:
						throw new UnknownIndexException(index);
				}
			}

			beginStructure.end(serialDesc);

			// The constructor rejects the result unless bits 1, 2 and 32 were set.
			return new CurrentWizardGamePlayerModel(values, playerId, id, bids, tricks, score, round);
		}
		@Override public final void encode(final JsonOutput encoder, final Object o) {
			final CurrentWizardGamePlayerModel value = (CurrentWizardGamePlayerModel) o;
			Checks.checkParameter(value, "value");
			final var serialDesc = Serializer.descriptor;
			final var beginStructure = encoder.begin(serialDesc);

			beginStructure.writeString(serialDesc, 0, value.playerId);
			beginStructure.writeString(serialDesc, 1, value.id);
			// A null count is left out unless the format writes defaults; on decode its missing
			// bit turns it back into null.
			if (beginStructure.encodesDefaults(serialDesc) || value.bids != null) {
				beginStructure.writeNullable(serialDesc, 2, IntTypeSerializer.INSTANCE, value.bids);
			}
			if (beginStructure.encodesDefaults(serialDesc) || value.tricks != null) {
				beginStructure.writeNullable(serialDesc, 3, IntTypeSerializer.INSTANCE, value.tricks);
			}
			if (beginStructure.encodesDefaults(serialDesc) || value.score != null) {
				beginStructure.writeNullable(serialDesc, 4, IntTypeSerializer.INSTANCE, value.score);
			}
			// round is always written because decoding requires it.
			beginStructure.writeInt(5, value.round, serialDesc);
			beginStructure.end(serialDesc);
		}
	}
}
