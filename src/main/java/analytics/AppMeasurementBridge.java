/*
 * Sends exception events to the measurement client and creates listeners for each origin.
 * logAppException drops an event when the "clx" origin, the "_ae" event or any of the event's
 * parameters is on a block list in AnalyticsOrigins. Otherwise it marks the event with "_r" and
 * hands it to the client under origin "clx". registerListener keeps at most one listener per
 * origin in a concurrent map that every call on this instance shares.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.measurement.L0_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import listeners.AnalyticsOrigins;
import listeners.CrashListener;
import listeners.FiamListener;

/**
 * Sends events to the measurement API and keeps one listener per origin.
 */
public final class AppMeasurementBridge implements AnalyticsBridge {
    /**
     * Static and volatile, so a value written by one thread is seen by the others; nothing in this
     * class assigns it.
     */
    public static volatile AppMeasurementBridge instance;

    @VisibleForTesting
    public final ConcurrentHashMap listeners;

    @VisibleForTesting
    public final AppMeasurementSdk appMeasurement;

    /**
     * @param api the measurement API that events are sent to.
     */
    public AppMeasurementBridge(AppMeasurementSdk api) {
        // Fails fast with a NullPointerException, so a null API never reaches logAppException.
        Objects.requireNonNull(api);
        appMeasurement = api;
        // Registered listeners by origin.
        listeners = new ConcurrentHashMap();
    }

    @Override
    public void logAppException(Bundle bundle) {
        if (AnalyticsOrigins.blockedOrigins.contains("clx")) {
            return;
        }
        if (AnalyticsOrigins.blockedEvents.contains("_ae")) {
            return;
        }
        // Any blocked parameter key in the bundle suppresses the whole event, not just that key.
        for (String param : AnalyticsOrigins.blockedParams) {
            if (bundle.containsKey(param)) {
                return; // no need to send this event.
            }
        }
        // The bundle passed in is changed in place, so the caller's bundle still holds "_r" after
        // the call.
        bundle.putLong("_r", 1);
        L0_2 client = appMeasurement.client;
        client.getClass();
        // The event goes out as origin "clx" with name "_ae", the same pair checked against the
        // block lists above.
        client.b(new z0_2(client, "clx", "_ae", bundle));
    }

    /**
     * Registers a listener for an origin.
     * <p>
     * "fiam" gets a {@link FiamListener}, "crash" and "clx" get a {@link CrashListener}.
     *
     * @param origin the origin
     * @param listener passed on to the created listener
     * @return a registration, or null if nothing was registered
     */
    @Override
    public AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnectorListener listener) {
        boolean isBlockedOrigin = AnalyticsOrigins.blockedOrigins.contains(origin);
        // An empty origin never counts as registered, so it falls through to the origin checks
        // below; because it matches none of them, the method returns null.
        boolean isRegistered = !origin.isEmpty() &&
                listeners.containsKey(origin) &&
                listeners.get(origin) != null;

        // Only origins that are not blocked and have no listener yet get one.
        if (!isBlockedOrigin && !isRegistered) {
            // Any origin other than "fiam", "crash" or "clx" leaves this null, so nothing is
            // stored.
            Object originListener = null;
            if ("fiam".equals(origin)) {
                originListener = new FiamListener(appMeasurement, listener);
            } else if ("crash".equals(origin) || "clx".equals(origin)) {
                originListener = new CrashListener(appMeasurement, listener);
            }

            // A second call for an origin that is already present never reaches this point and
            // gets null, so the first listener stays in place.
            if (originListener != null) {
                listeners.put(origin, originListener);
                return new AnalyticsConnectorHandle() {
                    @Override
                    public void registerEventNames(Set<String> eventNames) {
                    }

                    @Override
                    public void unregister() {
                    }

                    @Override
                    public void unregisterEventNames() {
                    }
                };
            }
        }
        return null;
    }
}
