/*
 * Keeps the callback given at construction in a final field.
 */
package savedstate;

import bundles.BundleCallback;

/** Hands each Bundle on to its callback. */
public final class BundleForwarder {
    public final BundleCallback callback;

    public BundleForwarder(BundleCallback callback) {
        this.callback = callback;
    }
}
