// Stand-in for the Google Mobile Ads flag table: a(context) loads nothing, Ka is the flag that
// allows start-up on a background thread (read as false through D1.r_2).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Wb {
    public static final Object Ka = "gads:init:bg_thread";

    public static void a(Context context) {
    }
}
