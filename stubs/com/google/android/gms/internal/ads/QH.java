// Stand-in for a Google Mobile Ads internal (ad client settings) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class QH {
    public final Object f;

    public QH(Object f) {
        this.f = f;
    }
}
