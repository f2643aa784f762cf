// Stand-in for Google datatransport: the server's answer to an upload; only the delay before the next one is read.
package com.google.android.datatransport.cct.internal;

import java.io.IOException;
import java.io.Reader;

public class LogResponse {
    public final long nextRequestMillis;

    public LogResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** Reads the answer: the stand-in reads none and asks for no delay. */
    public static LogResponse parse(Reader reader) throws IOException {
        // The library's parser reads the server's JSON answer and takes the wait before the next
        // upload from it; this one ignores the reader and always gives 0.
        return new LogResponse(0L);
    }
}
