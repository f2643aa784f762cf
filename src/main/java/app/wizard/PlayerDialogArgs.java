/*
 * A Parcelable value holding a name, a length limit, hint and button texts, an optional Color and
 * a delete flag. It gives value equality over all six fields. It writes them to a Parcel and reads
 * them back in one fixed order.
 */
package app.wizard;

import app.ui.Color;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDialogArgs implements Parcelable {

    /**
     * The Android framework looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<PlayerDialogArgs> CREATOR = new PlayerDialogArgsCreator();
    public final String name;
    public final int maxLength;
    public final String hint;
    public final String button;
    public final Color color;
    public final boolean showDelete;

    /**
     * hint and button must be non-null; name and color may be null.
     */
    public PlayerDialogArgs(final String name, final int maxLength, final String hint, final String button, final Color color, final boolean showDelete) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(button, "button");

        this.name = name;
        this.maxLength = maxLength;
        this.hint = hint;
        this.button = button;
        this.color = color;
        this.showDelete = showDelete;
    }

    public final int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors.
        return 0;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerDialogArgs)) {
            return false;
        }
        final PlayerDialogArgs playerDialogArgs = (PlayerDialogArgs) obj;
        return Intrinsics.areEqual(this.name, playerDialogArgs.name) && this.maxLength == playerDialogArgs.maxLength && Intrinsics.areEqual(this.hint, playerDialogArgs.hint) && Intrinsics.areEqual(this.button, playerDialogArgs.button) && Intrinsics.areEqual(this.color, playerDialogArgs.color) && this.showDelete == playerDialogArgs.showDelete;
    }

    public final int hashCode() {
        final String name = this.name;
        // Folds the fields with multiplier 31, a null name counting as 0. For example, a null name
        // with maxLength 24 starts the fold at 24, before the hint's hash is added.
        final int hash = (((((name == null) ? 0 : name.hashCode()) * 31 + this.maxLength) * 31 + this.hint.hashCode()) * 31 + this.button.hashCode()) * 31;
        final Color color = this.color;
        // Uses color.value rather than color.hashCode, with 0 for no color. showDelete adds 1231
        // or 1237, the values Boolean.hashCode gives.
        return (hash + ((color != null) ? color.value : 0)) * 31 + (this.showDelete ? 1231 : 1237);
    }

    public final String toString() {
        return "PlayerDialog(name=" + this.name + ", maxLength=" + this.maxLength + ", hint=" + this.hint + ", button=" + this.button + ", color=" + this.color + ", showDelete=" + this.showDelete + ")";
    }

    public final void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order must match the read order in createFromParcel; changing one without the
        // other mixes up the fields.
        parcel.writeString(this.name);
        parcel.writeInt(this.maxLength);
        parcel.writeString(this.hint);
        parcel.writeString(this.button);
        parcel.writeParcelable(this.color, flags);
        // The boolean is written as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt((int) (this.showDelete ? 1 : 0));
    }

    public static final class PlayerDialogArgsCreator implements Creator {

        public final Object createFromParcel(final Parcel parcel) {
            // Reads string, int, string, string, Color, int; a parcel whose hint or button reads
            // as null makes the constructor throw.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerDialogArgs(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    (Color) parcel.readParcelable(PlayerDialogArgs.class.getClassLoader()),
                    (boolean) (parcel.readInt() != 0)
            );
        }

        public final Object[] newArray(final int size) {
            // Returns a typed array of the given size, with every element null.
            return new PlayerDialogArgs[size];
        }
    }

}
