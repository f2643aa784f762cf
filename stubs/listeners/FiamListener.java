// Stand-in for a Firebase analytics connector listener registration (FiamListener): keeps the measurement
// entry point and the listener; the stand-in measurement calls it never.
package listeners;

import connector.AnalyticsContext;

import measurement.AppMeasurementApi;

public final class FiamListener {
    public final AppMeasurementApi appMeasurement;
    public final AnalyticsContext listener;

    public FiamListener(AppMeasurementApi appMeasurement, AnalyticsContext listener) {
        this.appMeasurement = appMeasurement;
        this.listener = listener;
    }
}
