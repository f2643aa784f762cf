/*
 * Carries the same seven values as a player-game record in serializable form, with a
 * GeneratedSerializer that writes all seven elements, each required, and reads them back in any
 * order. Decoding sets one bit per element in a mask and hands it to the second constructor, which
 * throws a missing-field exception unless all seven bits are set. The serial names of
 * playerGameId, playerId and gameId are id, player_id and game_id, so the encoded keys differ from
 * the field names. Companion.serializer() returns the one serializer instance.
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
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayerGameDto {
	public static final WizardPlayerGameDtoCompanion Companion = new WizardPlayerGameDtoCompanion();

	public final String playerGameId;
	public final String playerId;
	public final String gameId;
	public final int bids;
	public final int tricks;
	public final int score;
	public final int round;

	/**
	 * Direct construction checks the three ids for null; the ints are taken as given.
	 */
	public WizardPlayerGameDto(String id, String playerId, String gameId, int bids, int tricks, int score, int round) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(playerId, "playerId");
		Intrinsics.checkNotNullParameter(gameId, "gameId");
		this.playerGameId = id;
		this.playerId = playerId;
		this.gameId = gameId;
		this.bids = bids;
		this.tricks = tricks;
		this.score = score;
		this.round = round;
	}

	// Each of the seven low bits of seen0 marks a field that was read; all of them are required.
	public WizardPlayerGameDto(int seen0, String playerGameId, String playerId, String gameId, int bids, int tricks, int score, int round) {
		// Example: input without round sets bits 1 to 32 only, so seen0 = 63, and 63 & 127 = 63 is
		// not 127. The exception then names the missing element from the descriptor.
		if (127 != (seen0 & 127)) {
			PluginExceptionsKt.throwMissingFieldException(seen0, 127, WizardPlayerGameDtoSerializer.INSTANCE.getDescriptor());
			throw null;
		}

		// Reached only with all seven bits set, so every string element was decoded and no null
		// check is repeated here.
		this.playerGameId = playerGameId;
		this.playerId = playerId;
		this.gameId = gameId;
		this.bids = bids;
		this.tricks = tricks;
		this.score = score;
		this.round = round;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayerGameDto)) return false;
		WizardPlayerGameDto that = (WizardPlayerGameDto) other;
		if (!Intrinsics.areEqual(this.playerGameId, that.playerGameId)) return false;
		if (!Intrinsics.areEqual(this.playerId, that.playerId)) return false;
		if (!Intrinsics.areEqual(this.gameId, that.gameId)) return false;
		if (this.bids != that.bids) return false;
		if (this.tricks != that.tricks) return false;
		if (this.score != that.score) return false;
		return this.round == that.round;
	}

	@Override
	public final int hashCode() {
		int result = this.playerGameId.hashCode();
		result = 31 * result + this.playerId.hashCode();
		result = 31 * result + this.gameId.hashCode();
		result = 31 * result + this.bids;
		result = 31 * result + this.tricks;
		result = 31 * result + this.score;
		result = 31 * result + this.round;
		return result;
	}

	@Override
	public final String toString() {
		return "WizardPlayerGameDto(id=" + this.playerGameId + ", playerId=" + this.playerId + ", gameId=" + this.gameId + ", bids=" + this.bids + ", tricks=" + this.tricks + ", " + "score=" + this.score + ", round=" + this.round + ")";
	}

	public static final class WizardPlayerGameDtoSerializer implements GeneratedSerializer {

		public static final WizardPlayerGameDtoSerializer INSTANCE = new WizardPlayerGameDtoSerializer();

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Indices match the descriptor: 0 to 2 are strings and 3 to 6 are ints.
			KSerializer[] childSerializers = new KSerializer[7];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			childSerializers[0] = stringSerializer;
			childSerializers[1] = stringSerializer;
			childSerializers[2] = stringSerializer;
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			childSerializers[3] = intSerializer;
			childSerializers[4] = intSerializer;
			childSerializers[5] = intSerializer;
			childSerializers[6] = intSerializer;
			return childSerializers;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			WizardPlayerGameDto dto = (WizardPlayerGameDto) value;
			Intrinsics.checkNotNullParameter(dto, "value");
			SerialDescriptor descriptor = WizardPlayerGameDtoSerializer.descriptor;
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			// Elements are written in descriptor order. Each is always present because none is
			// optional, so there is no shouldEncodeElementDefault check.
			composite.encodeStringElement(descriptor, 0, dto.playerGameId);
			composite.encodeStringElement(descriptor, 1, dto.playerId);
			composite.encodeStringElement(descriptor, 2, dto.gameId);
			composite.encodeIntElement(descriptor, 3, dto.bids);
			composite.encodeIntElement(descriptor, 4, dto.tricks);
			composite.encodeIntElement(descriptor, 5, dto.score);
			composite.encodeIntElement(descriptor, 6, dto.round);
			composite.endStructure(descriptor);
		}

		private static final SerialDescriptor descriptor;

		static {
			// Every element is added with isOptional false. The order of the addElement calls
			// fixes the index used in serialize and deserialize and for the seen bits, where index
			// n sets bit 1 << n.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.WizardPlayerGameDto", INSTANCE, 7);
			serialDescriptor.addElement("id", false);
			serialDescriptor.addElement("player_id", false);
			serialDescriptor.addElement("game_id", false);
			serialDescriptor.addElement("bids", false);
			serialDescriptor.addElement("tricks", false);
			serialDescriptor.addElement("score", false);
			serialDescriptor.addElement("round", false);
			descriptor = serialDescriptor;
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			SerialDescriptor descriptor = WizardPlayerGameDtoSerializer.descriptor;
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// Starting values never reach a built object: any unread element leaves its bit clear,
			// and the constructor throws.
			int status = 1;
			int bids = 0;
			int tricks = 0;
			int score = 0;
			int round = 0;
			int seen = 0;
			String playerGameId = null;
			String playerId = null;
			String gameId = null;

			while (status != 0) {
				int index = composite.decodeElementIndex(descriptor);
				// If an index arrives twice, the later value overwrites the earlier one and the
				// bit is simply set again.
				switch (index) {
					case -1:
						status = 0;
						break;
					case 0:
						playerGameId = composite.decodeStringElement(descriptor, 0);
						seen |= 1;
						break;
					case 1:
						playerId = composite.decodeStringElement(descriptor, 1);
						seen |= 2;
						break;
					case 2:
						gameId = composite.decodeStringElement(descriptor, 2);
						seen |= 4;
						break;
					case 3:
						bids = composite.decodeIntElement(descriptor, 3);
						seen |= 8;
						break;
					case 4:
						tricks = composite.decodeIntElement(descriptor, 4);
						seen |= 16;
						break;
					case 5:
						score = composite.decodeIntElement(descriptor, 5);
						seen |= 32;
						break;
					case 6:
						round = composite.decodeIntElement(descriptor, 6);
						seen |= 64;
						break;
					default:
						// An index outside 0 to 6 aborts decoding with UnknownFieldException.
						throw new UnknownFieldException(index);
				}
			}

			// endStructure runs before the mask check, so a missing element is reported only after
			// the whole structure has been consumed.
			composite.endStructure(descriptor);
			return new WizardPlayerGameDto(seen, playerGameId, playerId, gameId, bids, tricks, score, round);
		}
	}

	public static final class WizardPlayerGameDtoCompanion {
		public final KSerializer<WizardPlayerGameDto> serializer() {
			return WizardPlayerGameDtoSerializer.INSTANCE;
		}
	}
}
