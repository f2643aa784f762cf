// Stand-in for the Google measurement result receiver: no answer ever arrives, so reads give null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class P_2 {
    /** Waits up to timeoutMillis for the answer: the stand-in has none. */
    public Bundle d0(long timeoutMillis) {
        return null;
    }

    /** Reads the answer's value as the given type, or null. */
    public static Object f0(Bundle bundle, Class<?> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
