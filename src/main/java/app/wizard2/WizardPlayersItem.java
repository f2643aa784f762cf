/*
 * Base type for players-list rows, each exposing a string id.
 */
package app.wizard2;

public abstract class WizardPlayersItem {
    public abstract String getId();
}
