// Stand-in for the Google Mobile Ads internal logger: writes to android.util.Log only.
package H1;

import android.util.Log;

public final class o_2 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
