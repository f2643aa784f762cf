// Stand-in for a Google Mobile Ads internal (value type) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public class cl {
}
