// Stand-in for a Google Mobile Ads internal (null check) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public final class F2_2 {
    public static void m(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
