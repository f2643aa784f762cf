// Stand-in for the Firebase analytics connector's listener: told about measurement events. The
// stand-in measurement sends it none.
package connector;

import android.os.Bundle;

public interface AnalyticsContext {
    void onMessageTriggered(int id, Bundle extras);
}
