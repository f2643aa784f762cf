// Stand-in for a Google Mobile Ads internal (provider holding a value in field a) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class AZ implements zZ<Object> {
    public final Object a;

    public AZ(Object a) {
        this.a = a;
    }

    @Override
    public Object b() {
        return a;
    }
}
