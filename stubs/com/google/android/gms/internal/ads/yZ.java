// Stand-in for a Google Mobile Ads internal (provider holding one value) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class yZ implements EZ<Object> {
    public final Object value;

    public yZ(Object value) {
        this.value = value;
    }

    @Override
    public Object b() {
        return value;
    }
}
