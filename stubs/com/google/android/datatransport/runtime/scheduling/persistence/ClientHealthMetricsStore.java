// Stand-in for the Google datatransport ClientHealthMetricsStore: counts dropped events per source,
// in memory only. Nothing is sent.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

public class ClientHealthMetricsStore {
    public final Map<String, Long> droppedEvents = new HashMap<>();

    public synchronized void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long count = droppedEvents.get(key);
        droppedEvents.put(key, (count == null ? 0L : count) + eventsDroppedCount);
    }
}
