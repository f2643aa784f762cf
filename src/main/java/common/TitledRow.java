/*
 * Describes, through four getters, the text an empty-state row shows.
 */
package common;

/**
 * A list row that stands for an empty state: an emoji, a title and optionally a subtitle and the
 * text of an action.
 */
public interface TitledRow {
    String getEmoji();

    String getTitle();

    String getSubtitle();

    String getCta();
}
