// Stand-in for a Google Mobile Ads internal (provider holding a value in field b) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class bo implements zZ<Object> {
    public final Object b;

    public bo(Object b) {
        this.b = b;
    }

    @Override
    public Object b() {
        return b;
    }
}
