// Stand-in for a Google measurement internal helper (P2_2.f): maps a value to its own number.
package com.google.android.gms.internal.measurement;

public final class P2_2 {
    public static int f(int value) {
        return value;
    }
}
