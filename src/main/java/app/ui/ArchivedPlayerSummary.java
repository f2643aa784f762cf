/*
 * Adds the archived flag to the PlayerSummary row contract.
 */
package app.ui;

/**
 * A summary row that can stand for archived players; those are drawn in the on colour.
 */
public interface ArchivedPlayerSummary extends PlayerSummary {
    boolean isArchived();
}
