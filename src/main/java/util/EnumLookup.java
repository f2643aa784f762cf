/*
 * Gives callers a bounds-checked lookup in an array they pass in, so a bad index yields null
 * rather than an exception. The class itself cannot be instantiated.
 */
package util;

/**
 * The constant with the given ordinal, as read from an XML enum attribute; null when absent (-1)
 * or out of range.
 */
public final class EnumLookup {
    private EnumLookup() {
    }

    public static <E extends Enum<E>> E findEnum(int ordinal, E[] values) {
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }
}
