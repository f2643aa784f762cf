/*
 * An immutable menu entry that carries only a title, shows that title as its label and has no
 * icon. It travels through a Parcel as that single string, and CREATOR rebuilds it from what
 * writeToParcel wrote. Equality and hashing both go by the title alone.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActionExport implements ActionItem {
    /**
     * Android finds this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<ActionExport> CREATOR = new Creator();
    public final String title;

    public ActionExport(String title) {
        this.title = title;
    }

    @Override
    public String getLabel(Context context) {
        return this.title;
    }

    @Override
    public int getIconResId() {
        // Zero stands for no icon; ActionTextSize uses the same value when it is not selected.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionExport)) {
            return false;
        }
        if (!Objects.equals(this.title, ((ActionExport) other).title)) {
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
        return "ActionExport(title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the title is written, and createFromParcel reads exactly that one string back.
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ActionExport> {
        @Override
        public ActionExport createFromParcel(Parcel parcel) {
            return new ActionExport(parcel.readString());
        }

        @Override
        public ActionExport[] newArray(int size) {
            return new ActionExport[size];
        }
    }
}
