// Stand-in for a Google measurement task (log an event). It sends nothing when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class z0_2 implements Runnable {
    public final L0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public z0_2(L0_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
