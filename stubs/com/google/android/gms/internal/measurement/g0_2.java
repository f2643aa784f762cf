// Stand-in for a Google measurement task (clear a conditional user property). It sends nothing when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class g0_2 implements Runnable {
    public final L0_2 client;
    public final String name;
    public final String expiredEventName;
    public final Bundle params;

    public g0_2(L0_2 client, String name, String expiredEventName, Bundle params) {
        this.client = client;
        this.name = name;
        this.expiredEventName = expiredEventName;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
