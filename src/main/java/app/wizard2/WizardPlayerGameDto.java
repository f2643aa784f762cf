package app.wizard2;

import E5.j_2;

/**
 * Wire form of a player game. On the wire, playerGameId is sent as "id", and playerId and gameId
 * use the snake_case keys player_id and game_id.
 */
public final class WizardPlayerGameDto {
	public static final WizardPlayerGameDtoCompanion Companion = new WizardPlayerGameDtoCompanion();

	public final String playerGameId;
	public final String playerId;
	public final String gameId;
	public final int bids;
	public final int tricks;
	public final int score;
	public final int round;

	public WizardPlayerGameDto(String id, String playerId, String gameId, int bids, int tricks, int score, int round) {
		j_2.e(id, "id");
		j_2.e(playerId, "playerId");
		j_2.e(gameId, "gameId");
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
		// 127 is binary 1111111, one bit per field from 0 to 6. If any bit is unset, construction
		// stops here instead of leaving a null id or a zero count.
		if (127 != (seen0 & 127)) {
			F4.l_2.i(seen0, 127, WizardPlayerGameDtoSerializer.INSTANCE.a());
			throw null;
		}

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
		if (!j_2.a(this.playerGameId, that.playerGameId)) return false;
		if (!j_2.a(this.playerId, that.playerId)) return false;
		if (!j_2.a(this.gameId, that.gameId)) return false;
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

	public static final class WizardPlayerGameDtoSerializer implements j6.B_2 {

		public static final WizardPlayerGameDtoSerializer INSTANCE = new WizardPlayerGameDtoSerializer();

		@Override
		public final f6.b_2<?>[] b() {
			// Slot order must match the descriptor: 0 to 2 are strings, 3 to 6 are ints.
			// Reordering one without the other pairs fields with the wrong serializer.
			f6.b_2[] childSerializers = new f6.b_2[7];
			j6.l0_2 stringSerializer = j6.l0_2.a;
			childSerializers[0] = stringSerializer;
			childSerializers[1] = stringSerializer;
			childSerializers[2] = stringSerializer;
			j6.G_2 intSerializer = j6.G_2.a;
			childSerializers[3] = intSerializer;
			childSerializers[4] = intSerializer;
			childSerializers[5] = intSerializer;
			childSerializers[6] = intSerializer;
			return childSerializers;
		}

		@Override
		public final void d(l6.z_2 encoder, Object value) {
			WizardPlayerGameDto dto = (WizardPlayerGameDto) value;
			j_2.e(dto, "value");
			h6.e_2 serialDesc = descriptor;
			i6.b_2 output = encoder.c(serialDesc);
			output.e(serialDesc, 0, dto.playerGameId);
			output.e(serialDesc, 1, dto.playerId);
			output.e(serialDesc, 2, dto.gameId);
			// The int writes take the index first and the descriptor last, unlike the string
			// writes above.
			output.u(3, dto.bids, serialDesc);
			output.u(4, dto.tricks, serialDesc);
			output.u(5, dto.score, serialDesc);
			output.u(6, dto.round, serialDesc);
			output.a(serialDesc);
		}

		private static final h6.e_2 descriptor;

		static {
			// These names are the wire keys, and all seven are required. Renaming or reordering
			// any of them breaks reading data that is already stored.
			j6.a0_2 serialDescriptor = new j6.a0_2("com.example.feature.wizard.WizardPlayerGameDto", INSTANCE, 7);
			serialDescriptor.m("id", false);
			serialDescriptor.m("player_id", false);
			serialDescriptor.m("game_id", false);
			serialDescriptor.m("bids", false);
			serialDescriptor.m("tricks", false);
			serialDescriptor.m("score", false);
			serialDescriptor.m("round", false);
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
			int status = 1;
			// These zeros and nulls are only placeholders. The seen check rejects the object if
			// any field was never read, so they never reach a built dto.
			int bids = 0;
			int tricks = 0;
			int score = 0;
			int round = 0;
			int seen = 0;
			String playerGameId = null;
			String playerId = null;
			String gameId = null;

			// The loop reads until the decoder yields -1. Fields may arrive in any order, and a
			// repeated field keeps its last value.
			while (status != 0) {
				int index = input.B(serialDesc);
				switch (index) {
					case -1:
						status = 0;
						break;
					case 0:
						playerGameId = input.U(serialDesc, 0);
						seen |= 1;
						break;
					case 1:
						playerId = input.U(serialDesc, 1);
						seen |= 2;
						break;
					case 2:
						gameId = input.U(serialDesc, 2);
						seen |= 4;
						break;
					case 3:
						bids = input.d(serialDesc, 3);
						seen |= 8;
						break;
					case 4:
						tricks = input.d(serialDesc, 4);
						seen |= 16;
						break;
					case 5:
						score = input.d(serialDesc, 5);
						seen |= 32;
						break;
					case 6:
						round = input.d(serialDesc, 6);
						seen |= 64;
						break;
					// Any index outside 0 to 6 ends decoding with an exception.
					default:
						throw new f6.h_2(index);
				}
			}

			input.a(serialDesc);
			return new WizardPlayerGameDto(seen, playerGameId, playerId, gameId, bids, tricks, score, round);
		}
	}

	public static final class WizardPlayerGameDtoCompanion {
		public final f6.b_2<WizardPlayerGameDto> serializer() {
			return WizardPlayerGameDtoSerializer.INSTANCE;
		}
	}
}
