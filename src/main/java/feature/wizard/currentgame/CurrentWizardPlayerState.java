/*
 * Value holder for one player in the current game: id, name, colour, a deleted flag and the
 * player's entries. Equality and hashing use all five fields, so two states with equal entry lists
 * and matching other fields are interchangeable as map keys or in diffing.
 */
package feature.wizard.currentgame;

import java.util.ArrayList;

import app.ui.Color;

public final class CurrentWizardPlayerState {

  public final String id;

  public final String name;

  public final int color;

  public final boolean deleted;

  public final ArrayList entries;

  public CurrentWizardPlayerState(String id, String name, int color, boolean deleted, ArrayList entries) {
    this.id = id;
    this.name = name;
    this.color = color;
    this.deleted = deleted;
    this.entries = entries;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof CurrentWizardPlayerState)) {
      return false;
    }

    final CurrentWizardPlayerState otherPlayer = (CurrentWizardPlayerState) other;
    // id, name and entries are dereferenced, so a null in any of them throws NullPointerException.
    return id.equals(otherPlayer.id)
        && name.equals(otherPlayer.name)
        && color == otherPlayer.color
        && deleted == otherPlayer.deleted
        && entries.equals(otherPlayer.entries);
  }

  @Override
  public int hashCode() {
    int result = id.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + color;
    // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
    result = 31 * result + (deleted ? 1231 : 1237);
    result = 31 * result + entries.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The color is printed through Color.format, not as the raw int.
    return "CurrentWizardPlayerState(id=" + id + ", name=" + name + ", color=" + (Color.format(color)) + ", deleted=" + deleted + ", entries=" + entries + ")";
  }

  // Always throws; not meant to be called.
  public CurrentWizardPlayerState() {
    throw null;
  }
}
