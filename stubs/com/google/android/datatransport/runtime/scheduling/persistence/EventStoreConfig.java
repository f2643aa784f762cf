// Stand-in for Google datatransport: size limits of the event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024);

    public final long maxStorageBytes;

    public EventStoreConfig(long maxStorageBytes) {
        this.maxStorageBytes = maxStorageBytes;
    }
}
