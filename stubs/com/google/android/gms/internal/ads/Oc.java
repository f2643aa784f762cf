// Stand-in for the Google Mobile Ads start-up switches (Oc.a, Oc.b). Both read false, so the
// stand-in SDK starts on the calling thread.
package com.google.android.gms.internal.ads;

public final class Oc {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();

    public static final class Flag {
        public Object c() {
            return Boolean.FALSE;
        }
    }
}
