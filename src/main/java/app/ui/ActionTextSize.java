/*
 * A selectable text size option made of a float value, a title used as its label and a selected
 * flag. The flag also picks the icon: a check mark when selected and none otherwise. Equality
 * compares the value with Float.compare, then the title and the flag, and the hash is built from
 * the value's bits, the title and the flag. It parcels as float, string, int, and CREATOR reads
 * them back in that order.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import com.vanniktech.wizard.R;

public final class ActionTextSize implements SelectableActionItem {
    public static final Parcelable.Creator<ActionTextSize> CREATOR = new Creator();
    public final boolean isSelected;
    public final String title;
    public final float value;

    public ActionTextSize(float value, String title, boolean isSelected) {
        this.value = value;
        this.title = title;
        this.isSelected = isSelected;
    }

    @Override
    public int getIconResId() {
        // Only a selected size shows ic_check; zero means no icon.
        return this.isSelected ? R.drawable.ic_check : 0;
    }

    @Override
    public String getLabel(Context context) {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTextSize)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits value used in hashCode.
        if (Float.compare(this.value, ((ActionTextSize) other).value) != 0) {
            return false;
        }
        if (!Objects.equals(this.title, ((ActionTextSize) other).title)) {
            return false;
        }
        if (this.isSelected != ((ActionTextSize) other).isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The products may overflow and wrap around, which only changes the hash value and not
        // whether it is consistent with equals.
        return (Float.floatToIntBits(this.value) * 31 + this.title.hashCode()) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "ActionTextSize(value=" + this.value + ", title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.value);
        dest.writeString(this.title);
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ActionTextSize> {
        @Override
        public ActionTextSize createFromParcel(Parcel parcel) {
            // Any non-zero int becomes true, while writeToParcel only ever writes 1 or 0.
            return new ActionTextSize(parcel.readFloat(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public ActionTextSize[] newArray(int size) {
            return new ActionTextSize[size];
        }
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }
}
