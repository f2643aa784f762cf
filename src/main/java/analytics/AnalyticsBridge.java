/*
 * Declares how analytics events reach the measurement backend: one call sends an app exception
 * event, and the other attaches a listener for a named origin and returns a handle.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

/**
 * Logs analytics events and registers listeners per origin.
 */
public interface AnalyticsBridge {

    AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnectorListener listener);

    void logAppException(Bundle bundle);
}
