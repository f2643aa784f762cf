/*
 * A selectable menu entry with an id, a title shown as its label and a selected flag, with no
 * icon. Equality checks all three fields, and the hash folds them in the order id, title, flag. It
 * parcels as id, title and then the flag as an int. CREATOR reads them back in that order and
 * turns any non-zero int into true.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActionSelectable implements SelectableActionItem {
    public static final Parcelable.Creator<ActionSelectable> CREATOR = new Creator();
    public final String id;
    public final boolean isSelected;
    public final String title;

    /**
     * The title comes before the flag here, which matches the order in which createFromParcel
     * reads them.
     */
    public ActionSelectable(String id, String title, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }

    @Override
    public String getLabel(Context context) {
        return this.title;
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
        if (!(other instanceof ActionSelectable)) {
            return false;
        }
        if (!Objects.equals(this.id, ((ActionSelectable) other).id)) {
            return false;
        }
        if (!Objects.equals(this.title, ((ActionSelectable) other).title)) {
            return false;
        }
        if (this.isSelected != ((ActionSelectable) other).isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example, an
        // id hash of 1, a title hash of 2 and a selected flag give (1 * 31 + 2) * 31 + 1231 = 1023
        // + 1231 = 2254.
        return (this.id.hashCode() * 31 + this.title.hashCode()) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "ActionSelectable(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // The flag is stored as 1 or 0, because it is written through writeInt.
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ActionSelectable> {
        @Override
        public ActionSelectable createFromParcel(Parcel parcel) {
            return new ActionSelectable(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public ActionSelectable[] newArray(int size) {
            return new ActionSelectable[size];
        }
    }

    @Override
    public boolean isSelected() {
        // Satisfies SelectableActionItem with the stored flag.
        return this.isSelected;
    }
}
