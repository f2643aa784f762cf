/*
 * Chooses the separator that TextFormatter.joinWith puts between parts; COMMA is also its
 * fallback.
 */
package app.core;

/**
 * How TextFormatter joins parts. PARENTHESIS puts every part after the first in parentheses:
 * ["Games", "3"] gives "Games (3)".
 */
public enum TextStyle {
    PARENTHESIS,
    SLASH,
    MIDDLE_DOT,
    COMMA,
    NEW_LINE,
}
