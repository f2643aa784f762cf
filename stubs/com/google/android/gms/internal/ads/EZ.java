// Stand-in for a Google Mobile Ads internal (provider of a context-bound value) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public interface EZ<T> extends zZ<T> {
}
