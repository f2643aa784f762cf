// Stand-in for the crash and error reporting service: it sends nothing and only writes the error
// to the log.
package errors;

import timber.log.Timber;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Timber.Forest.e(throwable);
    }
}
