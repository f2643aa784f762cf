/*
 * A single-method interface, so Java lambdas and Kotlin SAM conversions can implement it.
 */
package bundles;

import android.os.Bundle;

/** Receives a Bundle. */
public interface BundleCallback {
    void onBundle(Bundle bundle);
}
