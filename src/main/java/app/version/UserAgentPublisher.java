/*
 * Produces a user-agent string from two sources. The LibraryVersion set is fixed and joined once
 * at construction, while the registrar's versions are read on every call. getUserAgent appends the
 * registrar part only when the registrar holds any versions.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentPublisher implements UserAgentSource {

    public final GlobalLibraryVersionRegistrar registry;
    public final String versionString;

    public UserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registrar) {
        // Joined once, so later changes to the given set never reach versionString.
        versionString = joinVersions(libraryVersions);
        registry = registrar;
    }

    /**
     * Writes name/version tokens separated by single spaces, in the set's iteration order.
     * Versions a 1 and b 2 give "a/1 b/2"; an empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> libraryVersions) {

        StringBuilder builder = new StringBuilder();

        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public final String getUserAgent() {

        GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar = registry;

        Set versions;
        // Locks on the registrar's versions set itself, which serves as the monitor.
        synchronized (globalLibraryVersionRegistrar.versions) {
            versions = Collections.unmodifiableSet(globalLibraryVersionRegistrar.versions);

        }

        // With no registered versions, the cached string is returned alone, e.g. "a/1". Otherwise
        // a space and the registrar's joined versions follow, e.g. "a/1 c/3".
        if (versions.isEmpty()) {
            return versionString;
        }

        return versionString + " " + joinVersions(globalLibraryVersionRegistrar.getVersions());
    }

}
