/*
 * Reading takes two calls, source() and then read(), and gives an untyped Object that callers must
 * cast.
 */
package app.data;

/**
 * A holder whose value is read from its source on every request (SupplierAdapter kind 1). Nothing in
 * the app implements it yet.
 */
public interface Repository {
    Source source();

    interface Source {
        Object read();
    }
}
