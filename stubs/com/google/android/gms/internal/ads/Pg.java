// Stand-in for the Google Mobile Ads adapter creator handed to the settings manager. Holds nothing.
package com.google.android.gms.internal.ads;

public final class Pg {
}
