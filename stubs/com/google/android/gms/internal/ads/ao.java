// Stand-in for a Google Mobile Ads internal (ad-request configuration provider) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class ao implements zZ<Object> {
    public final H1.a_2 config;

    public ao(H1.a_2 config) {
        this.config = config;
    }

    @Override
    public Object b() {
        return config;
    }
}
