// Stand-in for the Google Mobile Ads InterstitialAd. The stand-in loads no ad: b(...) answers at
// once with a "no fill" load error, so callers go on as when no ad is available.
package I1;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    /** AdMob's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void b(Context context, String adUnitId, w1.f_2 adRequest, b_2 callback) {
        callback.Z(new w1.k_2(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
    }

    /** Sets the listener told when the shown ad closes or fails to show. */
    public abstract void c(H0.f_2 fullScreenContentCallback);

    /** Shows the ad over the given activity. */
    public abstract void e(Activity activity);
}
