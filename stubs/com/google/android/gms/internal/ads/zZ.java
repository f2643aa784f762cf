// Stand-in for a Google Mobile Ads internal (provider) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public interface zZ<T> {
    T b();
}
