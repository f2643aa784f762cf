// Stand-in for a Google Mobile Ads internal (flag source) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class ed {
    /** Reads a string flag: the stand-in always answers the default. */
    public String b(String key, String defaultValue) {
        return defaultValue;
    }
}
