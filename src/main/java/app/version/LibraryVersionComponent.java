/*
 * Builds the user-agent source from every LibraryVersion contributed to the container's set. It
 * pairs that set with one process-wide GlobalLibraryVersionRegistrar, which is created on first
 * use. computeIndex is a separate static helper that scales an index and adds an offset.
 */
package app.version;

import com.google.android.gms.internal.measurement.P2_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionComponent implements ComponentFactory {

    /**
     * Returns P2_2.f(index) times stride, plus offset; int arithmetic wraps on overflow.
     */
    public static int computeIndex(int index, int stride, int offset) {
        return P2_2.f(index) * stride + offset;
    }

    @Override
    public Object create(ComponentContainer container) {
        Set libraryVersions = container.setOf(LibraryVersion.class);
        GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar = GlobalLibraryVersionRegistrar.instance;

        // Lazily creates the shared registrar (double-checked locking).
        if (globalLibraryVersionRegistrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Re-reads the field under the class lock, so a thread that lost the race reuses
                // the instance already stored instead of creating a second one.
                globalLibraryVersionRegistrar = GlobalLibraryVersionRegistrar.instance;
                if (globalLibraryVersionRegistrar == null) {
                    globalLibraryVersionRegistrar = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.instance = globalLibraryVersionRegistrar;
                }
            }
        }
        return new UserAgentPublisher(libraryVersions, globalLibraryVersionRegistrar);
    }
}
