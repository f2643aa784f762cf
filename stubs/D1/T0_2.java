// Stand-in for the Google Mobile Ads task that starts the SDK on a background executor. It only
// runs the settings manager's plain start-up (which loads and sends nothing).
package D1;

import android.content.Context;

public final class T0_2 implements Runnable {
    public final V0_2 settingManager;
    public final int kind;
    public final Context context;

    public T0_2(V0_2 settingManager, int kind, Context context) {
        this.settingManager = settingManager;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.a(context);
    }
}
