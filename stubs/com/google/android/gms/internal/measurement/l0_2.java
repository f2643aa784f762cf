// Stand-in for a Google measurement task (begin an ad unit exposure). It sends nothing when run.
package com.google.android.gms.internal.measurement;


public final class l0_2 implements Runnable {
    public final L0_2 client;
    public final String adUnitId;

    public l0_2(L0_2 client, String adUnitId) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
    }
}
