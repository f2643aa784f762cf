// Stand-in for Google datatransport: its log helpers, writing to android.util.Log.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void log(Object arg, String tag, String format) {
        // Skips the library's Log.isLoggable check before logging.
        Log.d(tag(tag), String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag(tag), message, throwable);
    }
}
