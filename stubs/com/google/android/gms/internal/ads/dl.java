// Stand-in for a Google Mobile Ads internal (default value holder) named by the app/csi copy. It loads and sends nothing.
package com.google.android.gms.internal.ads;

public final class dl {
    public static final cl a = new cl();
}
