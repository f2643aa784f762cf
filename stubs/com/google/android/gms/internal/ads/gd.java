// Stand-in for a Google Mobile Ads internal (flag source registry) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class gd {
    /** The installed flag source: none in the stand-in. */
    public static final AtomicReference<ed> a = new AtomicReference<>();

    /** The flag-loading hook: none in the stand-in. */
    public static Loader a() {
        return null;
    }

    public interface Loader {
        void a();
    }
}
