package ads.controller;

/**
 * Kinds of ad failures, as sorted by AdErrorsKt.isRetryable. Ordinals 0, 2 and 6 are reported as
 * exceptions; the others are expected and only logged.
 */
public enum ErrorCategory {
    INTERNAL_ERROR,
    NO_FILL,
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_INTERNET,
    EXPECTED,
    OTHER,
}
