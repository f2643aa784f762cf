// Stand-in for a Google Mobile Ads internal (application-context provider) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Mn implements EZ<Object> {
    public final Context context;

    public Mn(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object b() {
        return context;
    }
}
