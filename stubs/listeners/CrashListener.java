// Stand-in for a Firebase analytics connector listener registration (CrashListener): keeps the measurement
// entry point and the listener; the stand-in measurement calls it never.
package listeners;

import connector.AnalyticsContext;

import measurement.AppMeasurementApi;

public final class CrashListener {
    public final AppMeasurementApi appMeasurement;
    public final AnalyticsContext listener;

    public CrashListener(AppMeasurementApi appMeasurement, AnalyticsContext listener) {
        this.appMeasurement = appMeasurement;
        this.listener = listener;
    }
}
