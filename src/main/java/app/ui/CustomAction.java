/*
 * A singleton action item for the custom choice, with icon id 0 and a label read from string
 * resources. Parcelling writes one int, 1; reading consumes it and returns INSTANCE, so the same
 * object comes back after a trip through ActionBottomSheet's parcel. Every CustomAction equals
 * every other, and all share one hash value.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class CustomAction implements ActionItem {
    public static final CustomAction INSTANCE = new CustomAction();
    public static final Parcelable.Creator<CustomAction> CREATOR = new CustomActionCreator();

    @Override
    public final int getIconResId() {
        return 0;
    }

    @Override
    public final String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String label = context.getString(R.string.action_custom);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -777820349;
    }

    @Override
    public final String toString() {
        return "ActionCustom";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The written value is never checked on read; it only gives the parcel a body that
        // createFromParcel must consume.
        parcel.writeInt(1);
    }

    public static final class CustomActionCreator implements Parcelable.Creator<CustomAction> {
        @Override
        public final CustomAction createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the int back so the parcel position lands after this item, where the next
            // action in the sheet's list starts.
            parcel.readInt();
            return CustomAction.INSTANCE;
        }

        @Override
        public final CustomAction[] newArray(int size) {
            return new CustomAction[size];
        }
    }
}
