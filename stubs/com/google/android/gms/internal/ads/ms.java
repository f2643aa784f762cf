// Stand-in for a Google Mobile Ads internal (provider of the ad client settings) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class ms implements zZ<Object> {
    public final QH settings;

    public ms(QH settings) {
        this.settings = settings;
    }

    public QH a() {
        return settings;
    }

    @Override
    public Object b() {
        return settings;
    }
}
