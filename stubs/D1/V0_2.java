// Stand-in for the Google Mobile Ads settings manager (MobileAdsSettingManager) that
// WizardMainActivity drives when it starts the ads SDK. It starts nothing, loads no ad and sends
// nothing.
package D1;

import android.content.Context;

public final class V0_2 {
    private static V0_2 instance;

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Client f = new Client();

    public static synchronized V0_2 c() {
        if (instance == null) {
            instance = new V0_2();
        }
        return instance;
    }

    /** Starts the SDK on the calling thread: here it only records that start-up finished. */
    public void a(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    /** Binds the SDK's remote client: the stand-in has none to bind. */
    public void b(Context context) {
    }

    /** The SDK's remote client; the stand-in keeps the listeners it is given and calls none. */
    public static final class Client {
        public Object initializationListener;
        public Object adapterCreator;

        public void m3(Object listener) throws android.os.RemoteException {
            initializationListener = listener;
        }

        public void S0(Object creator) throws android.os.RemoteException {
            adapterCreator = creator;
        }
    }
}
