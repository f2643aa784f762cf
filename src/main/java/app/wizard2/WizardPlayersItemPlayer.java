/*
 * Row for one player in the players list: id, color int, display name, and four independent flags
 * for archive, unarchive, restore and delete. Equality and hash cover all seven fields, so
 * changing any flag, the name or the color makes two rows unequal even though their id stays the
 * same.
 */
package app.wizard2;

import app.ui.Color;

import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayersItemPlayer extends WizardPlayersItem {
    public final boolean canArchive;
    public final boolean canDelete;
    public final boolean canRestore;
    public final boolean canUnarchive;
    public final int color;
    public final String id;
    public final String name;

    public WizardPlayersItemPlayer(String id, int color, String name, boolean canArchive, boolean canUnarchive, boolean canRestore, boolean canDelete) {
        super();
        // id and name must be non-null. The constructor does not check the four flags against each
        // other.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.color = color;
        this.name = name;
        this.canArchive = canArchive;
        this.canUnarchive = canUnarchive;
        this.canRestore = canRestore;
        this.canDelete = canDelete;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WizardPlayersItemPlayer)) {
            return false;
        }
        WizardPlayersItemPlayer that = (WizardPlayersItemPlayer) other;
        // id is compared first, so rows for different players exit before the other fields are
        // read.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        // Color is compared as a raw int.
        return this.color == that.color && Intrinsics.areEqual(this.name, that.name) && this.canArchive == that.canArchive && this.canUnarchive == that.canUnarchive && this.canRestore == that.canRestore && this.canDelete == that.canDelete;
    }

    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode, and color
        // adds its raw int. id and name need no null guard because the constructor rejects null.
        int idHash = this.id.hashCode() * 31;
        return ((((((idHash + this.color) * 31 + this.name.hashCode()) * 31) + (this.canArchive ? 1231 : 1237)) * 31 + (this.canUnarchive ? 1231 : 1237)) * 31 + (this.canRestore ? 1231 : 1237)) * 31 + (this.canDelete ? 1231 : 1237);
    }

    public final String toString() {
        // Color is printed through Color.format rather than as the raw int.
        String colorText = Color.format(this.color);
        StringBuilder sb = new StringBuilder("WizardPlayersItemPlayer(id=");
        sb.append(this.id).append(", color=").append(colorText).append(", name=");
        sb.append(this.name);
        sb.append(", canArchive=");
        sb.append(this.canArchive);
        sb.append(", canUnarchive=");
        sb.append(this.canUnarchive);
        sb.append(", canRestore=");
        sb.append(this.canRestore);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(")");
        return sb.toString();
    }
}
