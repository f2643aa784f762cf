/*
 * Holds a player's id, name, color int, and deleted and archived flags, with field-by-field
 * equals, hashCode and toString; the color is shown through Color.format. The nested Adapter gives
 * the color column IntColumnAdapter.INSTANCE.
 */
package app.wizard2;

import app.cash.sqldelight.ColumnAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;

public final class WizardPlayer {

	public final String id;
	public final String name;
	public final int color;
	public final boolean deleted;
	public final boolean archived;

	/**
	 * id and name fail fast on null, which lets hashCode call their hashCode without a check.
	 * color, deleted and archived are primitives with no range check.
	 */
	public WizardPlayer(int color, String id, String name, boolean deleted, boolean archived) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		this.id = id;
		this.name = name;
		this.color = color;
		this.deleted = deleted;
		this.archived = archived;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WizardPlayer)) return false;
		WizardPlayer that = (WizardPlayer) other;
		if (!Intrinsics.areEqual(this.id, that.id)) return false;
		if (!Intrinsics.areEqual(this.name, that.name)) return false;
		if (this.color != that.color) return false;
		if (this.deleted != that.deleted) return false;
		return this.archived == that.archived;
	}

	@Override
	public final int hashCode() {
		int result = this.id.hashCode();
		result = 31 * result + this.name.hashCode();
		result = 31 * result + this.color;
		// deleted and archived each add the Boolean.hashCode values 1231 or 1237, so the two flags
		// shift the hash differently by position.
		result = 31 * result + (this.deleted ? 1231 : 1237);
		result = 31 * result + (this.archived ? 1231 : 1237);
		return result;
	}

	@Override
	public final String toString() {
		String colorName = Color.format(this.color);
		return "WizardPlayer(id=" + this.id + ", name=" + this.name + ", color=" + colorName + ", deleted=" + this.deleted + ", " + "archived=" + this.archived + ")";
	}

	public static final class WizardPlayerCompanion {
	}

	/**
	 * Column adapter of wizardPlayer: the color is the raw ARGB int in an INTEGER column.
	 */
	public static final class Adapter {
		public final ColumnAdapter<Integer, Long> colorAdapter;

		public Adapter() {
			this.colorAdapter = IntColumnAdapter.INSTANCE;
		}
	}
}
