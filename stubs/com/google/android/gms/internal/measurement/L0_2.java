// Stand-in for the Google measurement (Firebase Analytics) client. It keeps no data and sends
// nothing: tasks handed to b() are dropped, queries answer empty.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class L0_2 {
    /** Queues a measurement task: the stand-in drops it. */
    public void b(Runnable task) {
    }

    /** Maximum number of user properties for an origin: none here. */
    public int c(String origin) {
        return 0;
    }

    /** A fresh event id. */
    public long d() {
        return System.nanoTime();
    }

    /** Conditional user properties: none. */
    public List f(String name, String prefix) {
        return Collections.emptyList();
    }

    /** User properties: none. */
    public Map g(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }
}
