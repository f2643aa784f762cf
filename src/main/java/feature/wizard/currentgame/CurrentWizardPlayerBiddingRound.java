package feature.wizard.currentgame;

import android.os.Parcel;
import android.os.Parcelable;

import j6.B_2;
import j6.G_2;
import j6.a0_2;
import j6.l0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.json.tree.z_2;

import serializers.SerializerFactory;
import app.wiring.RxUtils;

/**
 * Round snapshot passed between screens as a Parcel and through the serializer below. Both formats
 * carry the same six fields, and all six are required.
 */
public final class CurrentWizardPlayerBiddingRound implements Parcelable {
  public static final Companion Companion = new Companion();

  /**
   * Reads fields in exactly the order writeToParcel writes them. Changing one side alone shifts
   * every later read.
   */
  public static final Creator<CurrentWizardPlayerBiddingRound> CREATOR = new Creator<CurrentWizardPlayerBiddingRound>() {
    @Override public CurrentWizardPlayerBiddingRound createFromParcel(Parcel parcel) {
      final int currentRound = parcel.readInt();
      final int maxBiddingValue = parcel.readInt();
      final String roundText = parcel.readString();
      final ScoringMode wizardBiddingType = ScoringMode.CREATOR.createFromParcel(parcel);
      final int bombs = parcel.readInt();

      final int playersSize = parcel.readInt();
      // A count of zero gives an empty list. A negative count makes the ArrayList constructor
      // throw.
      final List<CurrentWizardPlayerBidding> players = new ArrayList<>(playersSize);
      for (int i = 0; i != playersSize; i++) {
        players.add(CurrentWizardPlayerBidding.CREATOR.createFromParcel(parcel));
      }

      return new CurrentWizardPlayerBiddingRound(currentRound, maxBiddingValue, roundText, wizardBiddingType, bombs, players);
    }

    @Override public CurrentWizardPlayerBiddingRound[] newArray(int i) {
      return new CurrentWizardPlayerBiddingRound[i];
    }
  };

  // Lazily created serializers for the wizard bidding type and the players list.
  public static final q5.g<f6.b_2<Object>>[] childSerializers;

  static {
    final q5.h_2 mode = q5.h_2.PUBLICATION;
    // Indices match descriptor elements 0 to 5. Only element 3 (the bidding type) and element 5
    // (the players) need a child serializer; the others stay null. Keep this array aligned with
    // b(), c and d.
    childSerializers = new q5.g[] {
      null,
      null,
      null,
      B5.b_2.h(mode, new SerializerFactory(2)),
      null,
      B5.b_2.h(mode, new PlayersSerializerFactory()),
    };
  }

  public final int round;
  public final int maxBiddingValue;
  public final String roundText;
  public final ScoringMode wizardBiddingType;
  public final int bombs;
  public final List<CurrentWizardPlayerBidding> players;

  /**
   * Deserializer constructor. In seen, bit i is set once element i has been read. Example: all six
   * read gives 0b111111 = 63. Missing bombs (bit 4, value 16) gives 47, which is rejected.
   */
  public CurrentWizardPlayerBiddingRound(int seen, int round, int maxBiddingValue, String roundText, ScoringMode wizardBiddingType, int bombs, List players) {
    // All six properties are required.
    if (63 != (seen & 0x3f)) {
      RxUtils.throwMissingFieldException(seen, 63, CurrentWizardPlayerBiddingRoundSerializer.INSTANCE.a());
      // Reached only if the call above returns; it stops the constructor from finishing with unset
      // fields.
      throw null;
    }
    this.round = round;
    this.maxBiddingValue = maxBiddingValue;
    this.roundText = roundText;
    this.wizardBiddingType = wizardBiddingType;
    this.bombs = bombs;
    this.players = players;
  }

  public CurrentWizardPlayerBiddingRound(
      int round,
      int maxBiddingValue,
      String roundText,
      ScoringMode wizardBiddingType,
      int bombs,
      List<CurrentWizardPlayerBidding> players
  ) {
    this.round = round;
    this.maxBiddingValue = maxBiddingValue;
    this.roundText = roundText;
    this.wizardBiddingType = wizardBiddingType;
    this.bombs = bombs;
    this.players = players;
  }

  public static final class CurrentWizardPlayerBiddingRoundSerializer implements B_2 {
    public static final CurrentWizardPlayerBiddingRoundSerializer INSTANCE = new CurrentWizardPlayerBiddingRoundSerializer();
    private static final h6.e_2 descriptor;

    static {
      // Declaration order fixes the element indices used in b(), c and d. The names are the
      // external keys, so renaming them breaks reading existing data.
      a0_2 serialDescriptor = new a0_2("com.vanniktech.feature.wizard.currentgame.CurrentWizardPlayerBiddingRound", INSTANCE, 6);
      serialDescriptor.m("round", false);
      serialDescriptor.m("max_bidding_value", false);
      serialDescriptor.m("round_text", false);
      serialDescriptor.m("wizard_bidding_type", false);
      serialDescriptor.m("bombs", false);
      serialDescriptor.m("players", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final h6.e_2 a() {
      return descriptor;
    }

    @Override
    public final f6.b_2<?>[] b() {
      // Order must follow the descriptor: round, max_bidding_value, round_text,
      // wizard_bidding_type, bombs, players.
      return new f6.b_2[] {
        G_2.a,
        G_2.a,
        l0_2.a,
        CurrentWizardPlayerBiddingRound.childSerializers[3].getValue(),
        G_2.a,
        CurrentWizardPlayerBiddingRound.childSerializers[5].getValue(),
      };
    }

    @Override
    public final Object c(i6.c_2 decoder) {
      final h6.e_2 serdesc = descriptor;
      final i6.a_2 compositeDecoder = decoder.c(serdesc);
      final q5.g<f6.b_2<Object>>[] childSerializers = CurrentWizardPlayerBiddingRound.childSerializers;

      int bitflags = 0;
      int elementIndex;
      int round = 0;
      int maxBiddingValue = 0;
      String roundText = null;
      ScoringMode wizardBiddingType = null;
      int bombs = 0;
      List players = null;

      // Elements may arrive in any order, and -1 ends the loop. Each case records its bit so the
      // constructor can detect absent fields. An unknown index throws.
      while (true) {
        elementIndex = compositeDecoder.B(serdesc);
        if (elementIndex == -1) {
          break;
        }

        switch (elementIndex) {
          case 0: {
            bitflags |= 1;
            round = compositeDecoder.d(serdesc, 0);
            break;
          }
          case 1: {
            bitflags |= 2;
            maxBiddingValue = compositeDecoder.d(serdesc, 1);
            break;
          }
          case 2: {
            bitflags |= 4;
            roundText = compositeDecoder.U(serdesc, 2);
            break;
          }
          case 3: {
            bitflags |= 8;
            wizardBiddingType = (ScoringMode) compositeDecoder.A(serdesc, 3, childSerializers[3].getValue(), wizardBiddingType);
            break;
          }
          case 4: {
            bitflags |= 16;
            bombs = compositeDecoder.d(serdesc, 4);
            break;
          }
          case 5: {
            bitflags |= 32;
            players = (List) compositeDecoder.A(serdesc, 5, childSerializers[5].getValue(), players);
            break;
          }
          default: {
            throw new f6.h_2(elementIndex);
          }
        }
      }
      compositeDecoder.a(serdesc);
      return new CurrentWizardPlayerBiddingRound(bitflags, round, maxBiddingValue, roundText, wizardBiddingType, bombs, players);
    }

    @Override
    public final void d(z_2 encoder, Object value) {
      final CurrentWizardPlayerBiddingRound currentWizardPlayerBiddingRound = (CurrentWizardPlayerBiddingRound) value;
      final h6.e_2 serdesc = descriptor;
      final i6.b_2 output = encoder.c(serdesc);

      final q5.g<f6.b_2<Object>>[] childSerializers = CurrentWizardPlayerBiddingRound.childSerializers;

      // Writes all six elements in descriptor order; none is skipped.
      output.u(0, currentWizardPlayerBiddingRound.round, serdesc);
      output.u(1, currentWizardPlayerBiddingRound.maxBiddingValue, serdesc);
      output.e(serdesc, 2, currentWizardPlayerBiddingRound.roundText);
      output.B(serdesc, 3, childSerializers[3].getValue(), currentWizardPlayerBiddingRound.wizardBiddingType);
      output.u(4, currentWizardPlayerBiddingRound.bombs, serdesc);
      output.B(serdesc, 5, childSerializers[5].getValue(), currentWizardPlayerBiddingRound.players);
      output.a(serdesc);
    }
  }

  public static final class Companion {
    public final f6.b_2<CurrentWizardPlayerBiddingRound> serializer() {
      return CurrentWizardPlayerBiddingRoundSerializer.INSTANCE;
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CurrentWizardPlayerBiddingRound)) return false;
    CurrentWizardPlayerBiddingRound other = (CurrentWizardPlayerBiddingRound) obj;

    if (round != other.round) return false;
    if (maxBiddingValue != other.maxBiddingValue) return false;
    if (!Objects.equals(roundText, other.roundText)) return false;
    if (wizardBiddingType != other.wizardBiddingType) return false;
    if (bombs != other.bombs) return false;
    return Objects.equals(players, other.players);
  }

  @Override public int hashCode() {
    int h = 0;
    h = h * 31 + round;
    h = h * 31 + maxBiddingValue;
    // roundText, wizardBiddingType and players must be non-null here, unlike in equals.
    h = h * 31 + roundText.hashCode();
    h = h * 31 + wizardBiddingType.hashCode();
    h = h * 31 + bombs;
    h = h * 31 + players.hashCode();
    return h;
  }

  @Override public String toString() {
    return "CurrentWizardPlayerBiddingRound("
        + "round="
        + round
        + ", maxBiddingValue="
        + maxBiddingValue
        + ", roundText="
        + roundText
        + ", wizardBiddingType="
        + wizardBiddingType
        + ", bombs="
        + bombs
        + ", players="
        + players
        + ")";
  }

  /**
   * Write order must mirror CREATOR.createFromParcel.
   */
  @Override public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeInt(round);
    dest.writeInt(maxBiddingValue);
    dest.writeString(roundText);
    wizardBiddingType.writeToParcel(dest, parcelableFlags);
    dest.writeInt(bombs);
    // The size goes first so the reader knows how many players follow.
    dest.writeInt(players.size());
    for (CurrentWizardPlayerBidding current : players) {
      current.writeToParcel(dest, parcelableFlags);
    }
  }
}
