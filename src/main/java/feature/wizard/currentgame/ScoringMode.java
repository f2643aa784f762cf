/*
 * Enum that parcels itself by name: writeToParcel writes name() and the CREATOR reads the string
 * back through valueOf, so the writer and the reader must share the constant names.
 */
package feature.wizard.currentgame;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the bidding screen enters for a round: the bids, or the tricks taken. Passed inside
 * CurrentWizardPlayerBiddingRound as a Parcel (by name) and serialized as an enum.
 */
public enum ScoringMode implements Parcelable {
    BIDS,
    TRICKS;

    public static final Parcelable.Creator<ScoringMode> CREATOR = new Parcelable.Creator<ScoringMode>() {
        @Override
        public ScoringMode createFromParcel(Parcel parcel) {
            // valueOf throws for a string that names no constant, and also when the read gives
            // null.
            return ScoringMode.valueOf(parcel.readString());
        }

        @Override
        public ScoringMode[] newArray(int size) {
            return new ScoringMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
