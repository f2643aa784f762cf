// Stand-in for the Google measurement SDK entry point (AppMeasurementSdk): holds the (stand-in)
// measurement client.
package com.google.android.gms.measurement.api;

import com.google.android.gms.internal.measurement.L0_2;

public class AppMeasurementSdk {
    public final L0_2 client;

    public AppMeasurementSdk(L0_2 client) {
        this.client = client;
    }
}
