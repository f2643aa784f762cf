/*
 * An immutable menu entry that holds one title, shows it as its label and has no icon. Equality
 * and hashing compare the title only. It is written to a Parcel as that single string, and CREATOR
 * reads the string back into a new entry.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActionImport implements ActionItem {
    /**
     * Android reads this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ActionImport> CREATOR = new Creator();
    public final String title;

    public ActionImport(String title) {
        this.title = title;
    }

    @Override
    public String getLabel(Context context) {
        return this.title;
    }

    @Override
    public int getIconResId() {
        // Zero means no icon resource is drawn for this entry.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionImport)) {
            return false;
        }
        if (!Objects.equals(this.title, ((ActionImport) other).title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "ActionImport(title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the one createFromParcel reads back.
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        // The Parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ActionImport> {
        @Override
        public ActionImport createFromParcel(Parcel parcel) {
            return new ActionImport(parcel.readString());
        }

        @Override
        public ActionImport[] newArray(int size) {
            return new ActionImport[size];
        }
    }
}
