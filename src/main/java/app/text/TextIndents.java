/*
 * Two string helpers that strip layout from multi-line text: one removes the smallest indentation
 * shared by the non-blank lines, the other removes everything up to and including a leading "|"
 * margin on each line. Both split the input with LineIterator, drop a blank first and a blank last
 * line, and rejoin the remaining lines with "\n", so any \r or \r\n separators come out as \n.
 */
package app.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class TextIndents {
    public static String trimIndent(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        LineIterator lineIterator = new LineIterator(text);
        List lines;
        // Collects every line; a single line is kept in a one-element list, more lines in an
        // ArrayList.
        if (!lineIterator.hasNext()) {
            lines = EmptyList.INSTANCE;
        } else {
            Object firstLine = lineIterator.next();
            if (!lineIterator.hasNext()) {
                lines = CollectionsKt.listOf(firstLine);
            } else {
                ArrayList allLines = new ArrayList();
                allLines.add(firstLine);
                while (lineIterator.hasNext()) {
                    allLines.add(lineIterator.next());
                }
                lines = allLines;
            }
        }
        // Blank lines (empty or whitespace only) take no part in the indent minimum, so a short
        // blank line cannot force the indent to 0.
        ArrayList nonBlankLines = new ArrayList();
        for (Object line : lines) {
            if (!StringsKt.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        ArrayList indents = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator it = nonBlankLines.iterator();
        while (it.hasNext()) {
            String line = (String) it.next();
            // Counts leading whitespace characters; a non-blank line has at least one
            // non-whitespace character, so the count stops inside the line.
            int indent = 0;
            while (true) {
                if (indent >= line.length()) {
                    indent = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator indentIterator = indents.iterator();
        Comparable minimum = null;
        if (indentIterator.hasNext()) {
            minimum = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (minimum.compareTo(candidate) > 0) {
                    minimum = candidate;
                }
            }
        }
        Integer minimumIndent = (Integer) minimum;
        // With no non-blank line there is no minimum and nothing is removed from any line. E.g.
        // indents 4 and 6 give 4.
        int minIndent = minimumIndent != null ? minimumIndent.intValue() : 0;
        int length = text.length();
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList trimmedLines = new ArrayList();
        Iterator linesIterator = lines.iterator();
        int index = 0;
        while (linesIterator.hasNext()) {
            Object next = linesIterator.next();
            int nextIndex = index + 1;
            // The index is an int; this guard throws if it wraps negative after more than
            // Integer.MAX_VALUE lines.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) next;
            // A blank first or last line is dropped entirely; every other line loses its first
            // minIndent characters, and drop returns an empty string for a line shorter than that.
            // E.g. "\n    a\n      b\n" gives "a\n  b".
            String trimmedLine = (!(index == 0 || index == lastIndex) || !StringsKt.isBlank(line)) ? StringsKt.drop(line, minIndent) : null;
            if (trimmedLine != null) {
                trimmedLines.add(trimmedLine);
            }
            index = nextIndex;
        }
        // Capacity is the input length; the output cannot be longer, since lines only lose
        // characters and each separator becomes one character.
        StringBuilder sb = new StringBuilder(length);
        // A limit of -1 appends every line, separated by "\n", with no prefix, postfix or
        // truncation.
        CollectionsKt.joinTo(trimmedLines, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }

    public static String trimMargin(String text) {
        String trimmedLine;
        Intrinsics.checkNotNullParameter(text, "<this>");
        // The prefix is the non-blank literal "|", so this check does not throw.
        if (StringsKt.isBlank("|")) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        }
        LineIterator lineIterator = new LineIterator(text);
        List lines;
        if (!lineIterator.hasNext()) {
            lines = EmptyList.INSTANCE;
        } else {
            Object firstLine = lineIterator.next();
            if (!lineIterator.hasNext()) {
                lines = CollectionsKt.listOf(firstLine);
            } else {
                ArrayList allLines = new ArrayList();
                allLines.add(firstLine);
                while (lineIterator.hasNext()) {
                    allLines.add(lineIterator.next());
                }
                lines = allLines;
            }
        }
        int length = text.length();
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList trimmedLines = new ArrayList();
        Iterator it = lines.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) next;
            if ((index == 0 || index == lastIndex) && StringsKt.isBlank(line)) {
                trimmedLine = null;
            } else {
                // Finds the first non-whitespace character; -1 means the line is whitespace only.
                int lineLength = line.length();
                int marginStart = 0;
                while (true) {
                    if (marginStart >= lineLength) {
                        marginStart = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(marginStart))) {
                        break;
                    }
                    marginStart++;
                }
                // Only a line whose first non-whitespace character is "|" loses that prefix and
                // everything before it; e.g. "   |a b" becomes "a b". Any other line, including a
                // whitespace-only middle line, is kept unchanged.
                if (marginStart != -1 && StringsKt.startsWith(line, "|", marginStart, false)) {
                    trimmedLine = line.substring(marginStart + "|".length());
                    Intrinsics.checkNotNullExpressionValue(trimmedLine, "substring(...)");
                } else {
                    trimmedLine = null;
                }
                if (trimmedLine == null) {
                    trimmedLine = line;
                }
            }
            if (trimmedLine != null) {
                trimmedLines.add(trimmedLine);
            }
            index = nextIndex;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionsKt.joinTo(trimmedLines, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }
}
