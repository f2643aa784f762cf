// Stand-in for a Firebase analytics connector listener registration (CrashListener): keeps the measurement
// entry point and the listener; the stand-in measurement calls it never.
package listeners;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class CrashListener {
    public final AppMeasurementSdk appMeasurement;
    public final AnalyticsConnectorListener listener;

    public CrashListener(AppMeasurementSdk appMeasurement, AnalyticsConnectorListener listener) {
        this.appMeasurement = appMeasurement;
        this.listener = listener;
    }
}
