/*
 * Parcelable holder for a selection dialog's title, item list and two button labels, with
 * value-based equals, hashCode and toString over all four fields. writeToParcel and the nested
 * creator have to agree on field order: title, item count, each item, positive label, negative
 * label.
 */
package app.wizard;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionDialog
implements Parcelable {
    /**
     * The framework uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SelectionDialog> CREATOR = new SelectionDialogCreator();
    public final String title;
    public final List<SelectionItem> items;
    public final String positiveButton;
    public final String negativeButton;

    /**
     * The parameter order (title, positive, negative, items) differs from the field and parcel
     * order. Callers and the creator pass items last.
     */
    public SelectionDialog(String title, String positiveButton, String negativeButton, List<SelectionItem> items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(positiveButton, "positiveButton");
        Intrinsics.checkNotNullParameter(negativeButton, "negativeButton");
        this.title = title;
        this.items = items;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity short-cuts to true, and otherwise all four fields must be equal, with items
        // compared by List.equals, which checks element by element in order.
        if (this != object) {
            if (object instanceof SelectionDialog) {
                SelectionDialog other = (SelectionDialog) object;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.items, other.items)
                        && Intrinsics.areEqual(this.positiveButton, other.positiveButton)
                        && Intrinsics.areEqual(this.negativeButton, other.negativeButton)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode() * 31;
        // Folds the fields in the order title, items, positive, negative as ((title·31 + items)·31
        // + positive)·31 + negative, in overflowing int arithmetic, which stays consistent with
        // equals.
        int combined = ((this.items.hashCode() + result) * 31 + this.positiveButton.hashCode()) * 31;
        return this.negativeButton.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SelectionDialog(title=").append(this.title).append(", items=").append(this.items)
                .append(", positiveButton=").append(this.positiveButton).append(", negativeButton=").append(this.negativeButton).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.title);
        Object items = this.items;
        // The count goes before the items, so the reader knows how many item records to read
        // before the button labels.
        parcel.writeInt(((List) items).size());
        Iterator iterator = ((List) items).iterator();
        while (iterator.hasNext()) {
            ((SelectionItem) iterator.next()).writeToParcel(parcel, flags);
        }
        parcel.writeString(this.positiveButton);
        parcel.writeString(this.negativeButton);
    }

    public static final class SelectionDialogCreator
    implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel holds a null string here or for either label, the constructor's null
            // checks throw.
            String title = parcel.readString();
            int count = parcel.readInt();
            // A negative count makes the ArrayList constructor throw before any item is read.
            ArrayList items = new ArrayList<>(count);
            for (int i = 0; i != count; i++) {
                // Each item reads itself from the same parcel position that its writeToParcel
                // filled.
                items.add(SelectionItem.CREATOR.createFromParcel(parcel));
            }
            String positiveButton = parcel.readString();
            String negativeButton = parcel.readString();
            return new SelectionDialog(title, positiveButton, negativeButton, items);
        }

        @Override
        public final Object[] newArray(int size) {
            // Needed by the Parcelable contract for typed array creation.
            return new SelectionDialog[size];
        }
    }
}
