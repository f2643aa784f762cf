/*
 * Holds the title, layout and action list for one action sheet and moves them through a Parcel,
 * which is how ActionBottomSheetKt.show hands them to ActionBottomSheetFragment inside its
 * arguments Bundle. writeToParcel and the nested creator must keep the same field order: title,
 * layout name, action count, then each action. equals and hashCode cover all three fields, so two
 * sheets with equal contents compare equal.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActionBottomSheet implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so it must stay
     * public and keep that name.
     */
    public static final Parcelable.Creator<ActionBottomSheet> CREATOR = new ActionBottomSheetCreator();
    public final List<ActionItem> actions;
    public final SheetLayout layout;
    public final String title;

    public ActionBottomSheet(String title, SheetLayout layout, List<? extends ActionItem> actions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.title = title;
        this.layout = layout;
        // The list is stored as given, not copied; the unchecked cast only narrows the wildcard
        // type.
        this.actions = (List<ActionItem>) actions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionBottomSheet)) {
            return false;
        }
        ActionBottomSheet other = (ActionBottomSheet) o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.layout != other.layout) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, other.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31, as (title * 31 + layout) * 31 +
        // actions.
        int result = this.title.hashCode() * 31;
        result = (this.layout.hashCode() + result) * 31;
        return this.actions.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ActionBottomSheet(title=" + this.title + ", layout=" + this.layout + ", actions=" + this.actions + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.title);
        // The enum travels as its name and is read back with SheetLayout.valueOf, so renaming a
        // constant makes older parcels unreadable.
        parcel.writeString(this.layout.name());
        final List<ActionItem> actions = this.actions;
        parcel.writeInt(actions.size());
        // Each action is cast to Parcelable, so every ActionItem stored here must implement
        // Parcelable or the cast throws.
        for (Object action : actions) {
            parcel.writeParcelable((Parcelable) action, flags);
        }
    }

    public static final class ActionBottomSheetCreator implements Parcelable.Creator<ActionBottomSheet> {
        @Override
        public final ActionBottomSheet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            SheetLayout layout = SheetLayout.valueOf(parcel.readString());
            int size = parcel.readInt();
            // The count read back presizes the list; with a count of 0 the loop is skipped and the
            // sheet has no actions.
            ArrayList list = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Each action is read with this class's ClassLoader, which must be able to load
                // the concrete ActionItem classes that writeToParcel wrote.
                list.add(parcel.readParcelable(ActionBottomSheet.class.getClassLoader()));
            }
            return new ActionBottomSheet(title, layout, list);
        }

        @Override
        public final ActionBottomSheet[] newArray(int size) {
            return new ActionBottomSheet[size];
        }
    }
}
