/*
 * Process-wide, thread-safe collection of library versions: writers add under a lock, and readers
 * get a snapshot.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Library versions registered at run time, shared by every UserAgentPublisher. Reads and writes
 * lock on versions.
 */
public final class GlobalLibraryVersionRegistrar {
    /**
     * volatile, so a value set on one thread is seen by others.
     */
    public static volatile GlobalLibraryVersionRegistrar instance;

    public final Set<LibraryVersion> versions = new HashSet<>();

    public final void registerVersion(String libraryName, String version) {
        synchronized (versions) {
            versions.add(new LibraryVersionValue(libraryName, version));
        }
    }

    public final Set<LibraryVersion> getVersions() {
        synchronized (versions) {
            // Copies under the lock, so later registrations do not change a returned set, and
            // callers cannot modify it.
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
