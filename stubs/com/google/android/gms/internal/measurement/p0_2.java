// Stand-in for a Google measurement task (read one value into a result receiver). It sends nothing when run.
package com.google.android.gms.internal.measurement;


public final class p0_2 implements Runnable {
    public final L0_2 client;
    public final P_2 receiver;

    public p0_2(L0_2 client, P_2 receiver) {
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public void run() {
    }
}
