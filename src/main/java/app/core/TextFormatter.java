/*
 * Formats lists of display strings through one shared, stateless instance. Every entry point first
 * drops null and empty parts with present(), then joins what is left. The text between parts comes
 * from a TextStyle, or from the fixed ", " and " & " rules of joinList.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Joins texts for display: lists of names, a title with a value in parentheses, parts separated
 * by a slash or a middle dot. Empty and null parts are left out.
 */
public final class TextFormatter {
    private static final TextFormatter INSTANCE = new TextFormatter();

    /**
     * The context is not used, and every call returns the same instance.
     */
    public static TextFormatter from(Context context) {
        return INSTANCE;
    }

    /** "a · b". */
    public String combine(String first, String second) {
        // A null or empty part is dropped, so combine("a", null) gives "a" with no dot.
        return joinWith(TextStyle.MIDDLE_DOT, Arrays.asList(first, second));
    }

    /** The title followed by the value in parentheses: format("#", "Victories") is "Victories (#)". */
    public String format(String value, String title) {
        // The title comes first, so format("", "Victories") gives just "Victories".
        return joinWith(TextStyle.PARENTHESIS, Arrays.asList(title, value));
    }

    /** "A", "A & B", "A, B & C"; null when there is nothing to join. */
    public String joinList(List<String> parts) {
        List<String> present = present(parts);
        int size = present.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return present.get(0);
        }
        // ["A", "B", "C"] joins "A, B" and then adds " & C".
        return TextUtils.join(", ", present.subList(0, size - 1)) + " & " + present.get(size - 1);
    }

    public String joinWith(TextStyle style, List<String> parts) {
        List<String> present = present(parts);
        switch (style) {
            case PARENTHESIS:
                // With zero or one part the result is "" or that part, never null, unlike
                // joinList.
                if (present.size() <= 1) {
                    return TextUtils.join("", present);
                }
                // ["Games", "3", "4"] gives "Games (3, 4)".
                return present.get(0) + " (" + TextUtils.join(", ", present.subList(1, present.size())) + ")";
            case SLASH:
                return TextUtils.join(" / ", present);
            case MIDDLE_DOT:
                return TextUtils.join(" · ", present);
            case NEW_LINE:
                return TextUtils.join("\n", present);
            case COMMA:
            // Any style without its own case falls back to the comma separator; a null style
            // throws when the switch runs.
            default:
                return TextUtils.join(", ", present);
        }
    }

    /**
     * A static entry point that does the same as formatter.joinWith.
     */
    public static String format(TextFormatter formatter, TextStyle style, List<String> parts) {
        return formatter.joinWith(style, parts);
    }

    private static List<String> present(List<String> parts) {
        // Sized for the case where every part is kept.
        List<String> present = new ArrayList<>(parts.size());
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                present.add(part);
            }
        }
        return present;
    }
}
