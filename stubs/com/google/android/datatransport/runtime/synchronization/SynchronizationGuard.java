// Stand-in for the Google datatransport SynchronizationGuard: runs a critical section under one lock.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }

    public synchronized <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        return criticalSection.execute();
    }
}
