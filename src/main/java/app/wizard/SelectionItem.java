/*
 * One checkable entry of a selection dialog, with an id, a title and a starting checked flag, that
 * can be written to and read back from an Android Parcel.
 */
package app.wizard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionItem implements Parcelable {
  /**
   * Required by Parcelable; it rebuilds items in the same field order that writeToParcel uses.
   */
  public static final Creator<SelectionItem> CREATOR = new SelectionItemCreator();
  public final String itemId;
  public final boolean selected;
  public final String title;

  public static final class SelectionItemCreator implements Creator<SelectionItem> {
    @Override
    public SelectionItem createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Fields are read as id, then title, then an int flag, matching writeToParcel, and any
      // nonzero int reads as selected. A null string read here makes the constructor throw.
      String id = parcel.readString();
      String title = parcel.readString();
      boolean selected = true;
      if (parcel.readInt() == 0) {
        selected = false;
      }
      return new SelectionItem(id, title, selected);
    }

    @Override
    public SelectionItem[] newArray(int size) {
      return new SelectionItem[size];
    }
  }

  public SelectionItem(String id, String title, boolean selected) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    this.itemId = id;
    this.title = title;
    this.selected = selected;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SelectionItem)) {
      return false;
    }
    SelectionItem selectionItem = (SelectionItem) other;
    if (!Intrinsics.areEqual((Object) this.itemId, (Object) selectionItem.itemId) || !Intrinsics.areEqual((Object) this.title, (Object) selectionItem.title) || this.selected != selectionItem.selected) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines all three fields, the same ones equals compares; 1231 and 1237 are the values
    // Boolean.hashCode gives for true and false.
    return (this.itemId.hashCode() * 31 + this.title.hashCode()) * 31 + (this.selected ? 1231 : 1237);
  }

  @Override
  public String toString() {
    return "SelectionItem(id=" + this.itemId + ", title=" + this.title + ", isSelected=" + this.selected + ")";
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeString(this.itemId);
    dest.writeString(this.title);
    // The flag is written as 1 or 0 because the creator reads it back with readInt.
    dest.writeInt(this.selected ? 1 : 0);
  }
}
