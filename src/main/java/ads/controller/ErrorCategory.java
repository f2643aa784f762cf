/*
 * Sorts ad failures into categories so each can be either reported or only logged.
 */
package ads.controller;

/**
 * Kinds of ad failures, as sorted by AdErrorsKt.isExpected. INTERNAL_ERROR, INVALID_REQUEST and
 * OTHER are reported as exceptions; the others are expected and only logged.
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
