// Stand-in for a Google measurement task (set a conditional user property). It sends nothing when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class f0_2 implements Runnable {
    public final L0_2 client;
    public final Bundle params;

    public f0_2(L0_2 client, Bundle params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
