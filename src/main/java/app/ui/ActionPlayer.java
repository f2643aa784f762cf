/*
 * A menu entry for one player, identified by playerId and labelled with playerName, with no icon.
 * Equality compares both fields, and the hash combines them as the id's hash times 31 plus the
 * name's hash. It parcels as two strings, id then name, and CREATOR reads them back in that same
 * order.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActionPlayer implements ActionItem {
    public static final Parcelable.Creator<ActionPlayer> CREATOR = new Creator();
    public final String playerId;
    public final String playerName;

    public ActionPlayer(String playerId, String playerName) {
        this.playerId = playerId;
        this.playerName = playerName;
    }

    @Override
    public String getLabel(Context context) {
        // The shown label is the name; the id only takes part in equality, hashing and parcelling.
        return this.playerName;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionPlayer)) {
            return false;
        }
        if (!Objects.equals(this.playerId, ((ActionPlayer) other).playerId)) {
            return false;
        }
        if (!Objects.equals(this.playerName, ((ActionPlayer) other).playerName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, an id hash of 2 and a name hash of 5 give 2 * 31 + 5 = 67.
        return this.playerId.hashCode() * 31 + this.playerName.hashCode();
    }

    @Override
    public String toString() {
        return "ActionPlayer(playerId=" + this.playerId + ", playerName=" + this.playerName + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: createFromParcel reads the id first and the name second.
        dest.writeString(this.playerId);
        dest.writeString(this.playerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ActionPlayer> {
        @Override
        public ActionPlayer createFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right, so the first readString supplies the id
            // and the second the name.
            return new ActionPlayer(parcel.readString(), parcel.readString());
        }

        @Override
        public ActionPlayer[] newArray(int size) {
            return new ActionPlayer[size];
        }
    }
}
