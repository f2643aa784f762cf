// Stand-in for a Google Mobile Ads internal (component built from a context and a value) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rk {
    public final Context context;
    public final Object value;

    public rk(Context context, Object value) {
        this.context = context;
        this.value = value;
    }
}
