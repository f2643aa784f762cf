package analytics;

import android.os.Bundle;

import connector.AnalyticsContext;

import registration.AnalyticsRegistration;

/**
 * Logs analytics events and registers listeners per origin.
 */
public interface AnalyticsBridge {

    AnalyticsRegistration registerListener(String str, AnalyticsContext analyticsContext);

    void logAdExposure(Bundle bundle);
}
