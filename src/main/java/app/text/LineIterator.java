/*
 * Splits a string lazily into lines, ending each line at \n, \r or the pair \r\n, none of which is
 * kept in the line. hasNext scans ahead and caches the bounds of the next line, and next hands
 * that line out and moves past its separator; next calls hasNext itself, so callers may call next
 * alone.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator {
    public int nextStart;
    public int lineEnd;
    // length of the separator after the current line, -1 once the last line is reached
    public int separatorLength;
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    public final String text;

    public LineIterator(String text) {
        Intrinsics.checkNotNullParameter(text, "string");
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // Starts as 2 for a \r\n pair, is narrowed to 1 for a lone \n or \r, and becomes -1 when
        // the scan reaches the end without finding a separator.
        int separatorLength = 2;
        // A -1 left by the previous line means that line ended the text, so iteration stops here.
        if (this.separatorLength < 0) {
            this.state = 2;
            return false;
        }
        String text = this.text;
        int lineEnd = text.length();
        int index = this.nextStart;
        int textLength = text.length();
        while (true) {
            if (index >= textLength) {
                separatorLength = -1;
                break;
            }
            char ch = text.charAt(index);
            if (ch == '\n' || ch == '\r') {
                int afterChar = index + 1;
                if (ch != '\r' || afterChar >= text.length() || text.charAt(afterChar) != '\n') {
                    separatorLength = 1;
                }
                lineEnd = index;
                break;
            } else {
                index++;
            }
        }
        this.state = 1;
        this.separatorLength = separatorLength;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.lineEnd;
        String text = this.text;
        String line = text.subSequence(this.nextStart, lineEnd).toString();
        // Skips the separator; e.g. for "a\r\nb", line "a" ends at 1 and the next line starts at
        // 3. Text ending in a separator, like "a\n", yields a final empty line, and empty text
        // yields one empty line.
        this.nextStart = this.separatorLength + lineEnd;
        return line;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
