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
    /**
     * Strips the smallest leading whitespace of the non-blank lines from every line and drops a
     * blank first or last line: "\n    a\n      b\n" becomes "a\n  b".
     */
    public static String trimIndent(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        LineIterator lineIterator = new LineIterator(str);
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
        // Blank lines don't count toward the minimum indent, so an empty middle line can't force
        // it to zero.
        ArrayList arrayList = new ArrayList();
        for (Object obj : lines) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            int i = 0;
            while (true) {
                if (i >= str2.length()) {
                    i = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(str2.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i == -1) {
                i = str2.length();
            }
            arrayList2.add(Integer.valueOf(i));
        }
        Iterator it2 = arrayList2.iterator();
        Comparable comparable = null;
        if (it2.hasNext()) {
            comparable = (Comparable) it2.next();
            while (it2.hasNext()) {
                Comparable comparable2 = (Comparable) it2.next();
                if (comparable.compareTo(comparable2) > 0) {
                    comparable = comparable2;
                }
            }
        }
        Integer num = (Integer) comparable;
        // With no non-blank lines there is no minimum, so nothing is stripped.
        int minIndent = num != null ? num.intValue() : 0;
        int length = str.length();
        lines.size();
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = lines.iterator();
        int i2 = 0;
        while (it3.hasNext()) {
            Object next = it3.next();
            int i3 = i2 + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) next;
            // Only a blank first or last line is dropped; blank lines in between stay.
            String trimmedLine = (!(i2 == 0 || i2 == lastIndex) || !StringsKt.isBlank(str3)) ? StringsKt.drop(str3, minIndent) : null;
            if (trimmedLine != null) {
                arrayList3.add(trimmedLine);
            }
            i2 = i3;
        }
        // The result is never longer than the input, so its length is enough capacity.
        StringBuilder sb = new StringBuilder(length);
        // Lines are rejoined with \n, so \r and \r\n separators come out as \n.
        CollectionsKt.joinTo(arrayList3, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }

    /**
     * Removes leading whitespace plus the "|" margin from each line: "  |a" becomes "a". A line
     * without the margin is kept whole.
     */
    public static String trimMargin(String str) {
        String trimmedLine;
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (StringsKt.isBlank("|")) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        }
        LineIterator lineIterator = new LineIterator(str);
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
        int length = str.length();
        lines.size();
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList arrayList = new ArrayList();
        Iterator it = lines.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) next;
            // A blank first or last line is dropped, as in trimIndent.
            if ((i == 0 || i == lastIndex) && StringsKt.isBlank(str2)) {
                trimmedLine = null;
            } else {
                int length2 = str2.length();
                int i3 = 0;
                while (true) {
                    if (i3 >= length2) {
                        // On an all-whitespace line there is no margin to find, so the line is
                        // kept as is.
                        i3 = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(str2.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
                if (i3 != -1 && StringsKt.startsWith(str2, "|", i3, false)) {
                    // Everything after the "|" stays, including spaces: "  | b" gives " b".
                    trimmedLine = str2.substring(i3 + "|".length());
                    Intrinsics.checkNotNullExpressionValue(trimmedLine, "substring(...)");
                } else {
                    trimmedLine = null;
                }
                if (trimmedLine == null) {
                    trimmedLine = str2;
                }
            }
            if (trimmedLine != null) {
                arrayList.add(trimmedLine);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionsKt.joinTo(arrayList, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }
}
