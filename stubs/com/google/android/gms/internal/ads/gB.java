// Stand-in for a Google Mobile Ads internal (component built from a context and two values) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gB {
    public final Context context;
    public final Xp first;
    public final cl second;

    public gB(Context context, Xp first, cl second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
