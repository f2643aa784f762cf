/*
 * Holds one bidding round (round number, highest allowed bid, round text, scoring mode, bomb count
 * and the players' bids) and carries it two ways: through an Android Parcel and through
 * kotlinx.serialization. For Parcels, writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order, with the player list preceded by its size. For
 * serialization, the six fields map to descriptor indices 0 to 5, and deserialize records each
 * index it sees in a bit mask that the seven-argument constructor checks before building the
 * object. Companion hands out the single serializer instance.
 */
package feature.wizard.currentgame;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.premium.BiddingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CurrentWizardPlayerBiddingRound implements Parcelable {
  public static final Companion Companion = new Companion();

  /**
   * Reads must follow writeToParcel's order exactly, since a Parcel has no field names and any
   * reordering would shift every later value.
   */
  public static final Creator<CurrentWizardPlayerBiddingRound> CREATOR = new Creator<CurrentWizardPlayerBiddingRound>() {
    @Override public CurrentWizardPlayerBiddingRound createFromParcel(Parcel parcel) {
      final int currentRound = parcel.readInt();
      final int maxBiddingValue = parcel.readInt();
      final String roundText = parcel.readString();
      final ScoringMode wizardBiddingType = ScoringMode.CREATOR.createFromParcel(parcel);
      final int bombs = parcel.readInt();

      // The count written by writeToParcel just before the players decides how many entries are
      // read; a count of zero gives an empty list.
      final int playersSize = parcel.readInt();
      final List<CurrentWizardPlayerBidding> players = new ArrayList<>(playersSize);
      for (int i = 0; i != playersSize; i++) {
        players.add(CurrentWizardPlayerBidding.CREATOR.createFromParcel(parcel));
      }

      return new CurrentWizardPlayerBiddingRound(currentRound, maxBiddingValue, roundText, wizardBiddingType, bombs, players);
    }

    @Override public CurrentWizardPlayerBiddingRound[] newArray(int size) {
      return new CurrentWizardPlayerBiddingRound[size];
    }
  };

  // Lazily created serializers for the wizard bidding type and the players list.
  public static final Lazy<KSerializer<Object>>[] childSerializers;

  static {
    // With PUBLICATION, threads that race on first access may each build a serializer, but only
    // the first result is kept and returned to all of them.
    final LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    // Indices match descriptor elements 0 to 5. Only element 3 (the bidding type) and element 5
    // (the players) need a child serializer; the others stay null. Keep this array aligned with
    // childSerializers(), deserialize and serialize.
    childSerializers = new Lazy[] {
      null,
      null,
      null,
      LazyKt.lazy(mode, new BiddingProvider(2)),
      null,
      LazyKt.lazy(mode, new CurrentWizardPlayerBiddingSerializerProvider()),
    };
  }

  public final int round;
  public final int maxBiddingValue;
  public final String roundText;
  public final ScoringMode wizardBiddingType;
  public final int bombs;
  public final List<CurrentWizardPlayerBidding> players;

  /**
   * Used by deserialize: bit i of seen is set when element i was decoded, and 63 (0x3f) means all
   * six bits are set. For example, if players never arrived, seen is 31, and 31 & 63 is 31, not
   * 63, so the missing-field exception is raised with the descriptor for the message.
   */
  public CurrentWizardPlayerBiddingRound(int seen, int round, int maxBiddingValue, String roundText, ScoringMode wizardBiddingType, int bombs, List players) {
    // All six properties are required.
    if (63 != (seen & 0x3f)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 63, CurrentWizardPlayerBiddingRoundSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.round = round;
    this.maxBiddingValue = maxBiddingValue;
    this.roundText = roundText;
    this.wizardBiddingType = wizardBiddingType;
    this.bombs = bombs;
    this.players = players;
  }

  /**
   * Used by CREATOR and other direct callers; unlike the bit-mask constructor it checks nothing.
   */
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

  /**
   * Singleton serializer; its descriptor and child serializers must agree on the same six indices.
   */
  public static final class CurrentWizardPlayerBiddingRoundSerializer implements GeneratedSerializer {
    public static final CurrentWizardPlayerBiddingRoundSerializer INSTANCE = new CurrentWizardPlayerBiddingRoundSerializer();
    private static final SerialDescriptor descriptor;

    static {
      // Declaration order fixes the element indices used in childSerializers(), deserialize and
      // serialize. The names are the external keys, so renaming them breaks reading existing data.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.vanniktech.feature.wizard.currentgame.CurrentWizardPlayerBiddingRound", INSTANCE, 6);
      serialDescriptor.addElement("round", false);
      serialDescriptor.addElement("max_bidding_value", false);
      serialDescriptor.addElement("round_text", false);
      serialDescriptor.addElement("wizard_bidding_type", false);
      serialDescriptor.addElement("bombs", false);
      serialDescriptor.addElement("players", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      return new KSerializer[] {
        IntSerializer.INSTANCE,
        IntSerializer.INSTANCE,
        StringSerializer.INSTANCE,
        CurrentWizardPlayerBiddingRound.childSerializers[3].getValue(),
        IntSerializer.INSTANCE,
        CurrentWizardPlayerBiddingRound.childSerializers[5].getValue(),
      };
    }

    /**
     * Reads elements in whatever order the input gives them, looping until decodeElementIndex
     * returns -1 (no more elements). Each case sets its own bit, so a complete input ends with
     * 1+2+4+8+16+32 = 63. An index outside 0 to 5 throws UnknownFieldException.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serdesc = descriptor;
      final CompositeDecoder compositeDecoder = decoder.beginStructure(serdesc);
      final Lazy<KSerializer<Object>>[] childSerializers = CurrentWizardPlayerBiddingRound.childSerializers;

      int bitflags = 0;
      int elementIndex;
      int round = 0;
      int maxBiddingValue = 0;
      String roundText = null;
      ScoringMode wizardBiddingType = null;
      int bombs = 0;
      List players = null;

      while (true) {
        elementIndex = compositeDecoder.decodeElementIndex(serdesc);
        if (elementIndex == -1) {
          break;
        }

        switch (elementIndex) {
          case 0: {
            bitflags |= 1;
            round = compositeDecoder.decodeIntElement(serdesc, 0);
            break;
          }
          case 1: {
            bitflags |= 2;
            maxBiddingValue = compositeDecoder.decodeIntElement(serdesc, 1);
            break;
          }
          case 2: {
            bitflags |= 4;
            roundText = compositeDecoder.decodeStringElement(serdesc, 2);
            break;
          }
          case 3: {
            bitflags |= 8;
            // The value decoded so far is passed in as the previous value, so a repeated element
            // replaces or builds on it rather than being lost without a trace; int and string
            // elements are simply overwritten.
            wizardBiddingType = (ScoringMode) compositeDecoder.decodeSerializableElement(serdesc, 3, childSerializers[3].getValue(), wizardBiddingType);
            break;
          }
          case 4: {
            bitflags |= 16;
            bombs = compositeDecoder.decodeIntElement(serdesc, 4);
            break;
          }
          case 5: {
            bitflags |= 32;
            players = (List) compositeDecoder.decodeSerializableElement(serdesc, 5, childSerializers[5].getValue(), players);
            break;
          }
          default: {
            throw new UnknownFieldException(elementIndex);
          }
        }
      }
      // Must come after the loop so the decoder can close the structure before the constructor
      // checks the bit mask.
      compositeDecoder.endStructure(serdesc);
      return new CurrentWizardPlayerBiddingRound(bitflags, round, maxBiddingValue, roundText, wizardBiddingType, bombs, players);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
      final CurrentWizardPlayerBiddingRound currentWizardPlayerBiddingRound = (CurrentWizardPlayerBiddingRound) value;
      final SerialDescriptor serdesc = descriptor;
      final CompositeEncoder output = encoder.beginStructure(serdesc);

      final Lazy<KSerializer<Object>>[] childSerializers = CurrentWizardPlayerBiddingRound.childSerializers;

      output.encodeIntElement(serdesc, 0, currentWizardPlayerBiddingRound.round);
      output.encodeIntElement(serdesc, 1, currentWizardPlayerBiddingRound.maxBiddingValue);
      output.encodeStringElement(serdesc, 2, currentWizardPlayerBiddingRound.roundText);
      output.encodeSerializableElement(serdesc, 3, childSerializers[3].getValue(), currentWizardPlayerBiddingRound.wizardBiddingType);
      output.encodeIntElement(serdesc, 4, currentWizardPlayerBiddingRound.bombs);
      output.encodeSerializableElement(serdesc, 5, childSerializers[5].getValue(), currentWizardPlayerBiddingRound.players);
      output.endStructure(serdesc);
    }
  }

  /**
   * Entry point for code that needs this class's serializer.
   */
  public static final class Companion {
    public final KSerializer<CurrentWizardPlayerBiddingRound> serializer() {
      return CurrentWizardPlayerBiddingRoundSerializer.INSTANCE;
    }
  }

  /**
   * Zero because the Parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Compares all six fields, with the players compared by list equality, so element order counts.
   */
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

  /**
   * Combines the same six fields as equals, so equal rounds share a hash. Unlike equals, it
   * dereferences roundText, wizardBiddingType and players, so these must be non-null here.
   */
  @Override public int hashCode() {
    int h = 0;
    h = h * 31 + round;
    h = h * 31 + maxBiddingValue;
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
   * Mirrors CREATOR: ints and text first, then the scoring mode written by its own writeToParcel
   * (read back through ScoringMode.CREATOR), then bombs, then the player count followed by each
   * player.
   */
  @Override public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeInt(round);
    dest.writeInt(maxBiddingValue);
    dest.writeString(roundText);
    wizardBiddingType.writeToParcel(dest, parcelableFlags);
    dest.writeInt(bombs);
    dest.writeInt(players.size());
    for (CurrentWizardPlayerBidding current : players) {
      current.writeToParcel(dest, parcelableFlags);
    }
  }
}
