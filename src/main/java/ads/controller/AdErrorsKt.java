/*
 * Sorts AdMob errors into categories and decides from the category whether an error is routine. It
 * also formats an error as readable text and takes the first segment of an ad unit id for log
 * prefixes. The interstitial manager and its full-screen listener call isExpected to choose
 * between a debug log and an error report built from an IllegalStateException. Classification
 * checks known message prefixes first and falls back to the numeric code only when none matches.
 */
package ads.controller;

import android.annotation.SuppressLint;

import com.google.android.gms.ads.AdError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@SuppressLint("VisibleForTests")
public final class AdErrorsKt {
    public static final String describe(AdError adError) {
        // For example, with code 3 and message "No fill", the text ends in "/3: No fill".
        return adError.getDomain() + "/" + adError.getCode() + ": " + adError.getMessage();
    }

    /**
     * Returns true for no fill, network and connectivity trouble, and the listed platform
     * messages. It returns false for internal errors and anything it does not recognize.
     */
    public static final boolean isExpected(AdError adError) {
        // The message is read once, and every check below runs against this same text.
        String message = adError.getMessage();
        // Every startsWith passes true for ignoreCase, so "error while connecting to ad server:
        // TIMEOUT" still matches. The first matching prefix wins, so a recognized message
        // overrides whatever the error code says.
        ErrorCategory category;
        // Connectivity problems.
        if (StringsKt.startsWith(message, "Error while connecting to ad server: Connection timed out", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Failed to connect to", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Network is unreachable", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: SSL handshake timed out", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Software caused connection abort", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: connect timed out ", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: timeout", true)) {
            category = ErrorCategory.NO_INTERNET;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: unexpected end of stream on", true)) {
            category = ErrorCategory.NO_INTERNET;
        // Client-side and platform issues.
        } else if (StringsKt.startsWith(message, "Error building request URL.", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error building request URL: Too many recently failed requests for ad unit ID", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Chain validation failed", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Handshake failed", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Hostname googleads.g.doubleclick.net not verified",
                true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Read error: ssl", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: SSL handshake aborted:", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Unacceptable certificate:", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: Unacceptable certificate:", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Error while connecting to ad server: java.security.cert.CertPathValidatorException",
                true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Received error HTTP response code:", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Timeout for show call succeed", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "Unable to obtain a JavascriptEngine", true)) {
            category = ErrorCategory.EXPECTED;
        } else if (StringsKt.startsWith(message, "unable to parse ServerResponse", true)) {
            category = ErrorCategory.EXPECTED;
        } else {
            // Error codes, DNS/network transients and the remaining standard codes.
            int code = adError.getCode();
            // These checks run only when no prefix matched. The contains checks are
            // case-sensitive. Traced cases: code 0 with "Internal error…" gives EXPECTED, and code
            // 0 with any other text gives INTERNAL_ERROR. Code 1 with "The ad has already been
            // shown" gives EXPECTED, and otherwise OTHER. Any code whose message contains "Unable
            // to resolve host" gives NO_INTERNET. Code 3 or 9 gives NO_FILL, and code 2 gives
            // NETWORK_ERROR.
            category = code == 0 && StringsKt.startsWith(message, "Internal error", true) ? ErrorCategory.EXPECTED
                    : code == 1 && StringsKt.startsWith(message, "The ad has already been shown", true) ? ErrorCategory.EXPECTED
                    : !StringsKt.contains(message, "No address associated with hostname", false) && !StringsKt.contains(message, "Unable to resolve host", false)
                    && !StringsKt.contains(message, "Connection closed by peer", false)
                    ? code != 3 && code != 9
                    ? code == 0 ? ErrorCategory.INTERNAL_ERROR : code == 2 ? ErrorCategory.NETWORK_ERROR : ErrorCategory.OTHER
                    : ErrorCategory.NO_FILL : ErrorCategory.NO_INTERNET;
        }
        // Decides by the category whether the error is only logged.
        switch (category) {
            case INTERNAL_ERROR:
            case INVALID_REQUEST:
            case OTHER:
                // These three categories make callers log through Timber's e with an exception
                // instead of d.
                return false;
            case NO_FILL:
            case NETWORK_ERROR:
            case NO_INTERNET:
            case EXPECTED:
                return true;
            // A category without a case here throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Splits on "/" and keeps the first piece, so "abc/def/ghi" yields "abc". An id without "/"
     * comes back whole.
     */
    public static final String firstSegment(String adUnitId) {
        String first = CollectionsKt.firstOrNull(StringsKt.split(adUnitId, new String[]{"/"}, false, 0));
        // If firstOrNull returns null, the result is an empty string, so log prefixes never
        // contain "null".
        return first == null ? "" : first;
    }
}
