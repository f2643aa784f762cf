package app.text;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Splits on \n, \r and \r\n. Text ending in a separator yields a trailing empty line, and an empty
 * string yields one empty line.
 */
public final class LineIterator implements Iterator {
    public int nextStart;
    public int lineEnd;
    // length of the separator after the current line, -1 once the last line is reached
    public int separatorLength;
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    public final String text;

    public LineIterator(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        this.text = str;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // Assume a two-character \r\n separator unless the checks below find a lone \n or \r.
        int i = 2;
        if (this.separatorLength < 0) {
            this.state = 2;
            return false;
        }
        String str = this.text;
        int length = str.length();
        int i2 = this.nextStart;
        int length2 = str.length();
        while (true) {
            if (i2 >= length2) {
                // No separator is left, so this is the last line. The -1 makes the next hasNext
                // stop.
                i = -1;
                break;
            }
            char ch = str.charAt(i2);
            if (ch == '\n' || ch == '\r') {
                int i3 = i2 + 1;
                if (ch != '\r' || i3 >= str.length() || str.charAt(i3) != '\n') {
                    i = 1;
                }
                length = i2;
                break;
            } else {
                i2++;
            }
        }
        this.state = 1;
        this.separatorLength = i;
        this.lineEnd = length;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int i = this.lineEnd;
        String str = this.text;
        String string = str.subSequence(this.nextStart, i).toString();
        // Moves past the separator: "a\r\nb" gives "a", then starts at 3 for "b".
        this.nextStart = this.separatorLength + i;
        return string;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
