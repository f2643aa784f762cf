// Stand-in for androidx.profileinstaller (not on the project's class path): the app writes no
// baseline profile when run on the JVM. Only the member that app.ui.ShowKeyboardTask calls.
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    /**
     * Would copy the app's baseline profile for ART; there is none here, so it does nothing.
     */
    public static void writeProfile(Context context) {
    }
}
