// Stand-in for a Google Mobile Ads internal (component built from two values) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class xv {
    public final fx first;
    public final Hw second;

    public xv(fx first, Hw second) {
        this.first = first;
        this.second = second;
    }
}
