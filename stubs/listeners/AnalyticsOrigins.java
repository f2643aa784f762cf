// Stand-in for the Firebase analytics connector's origin, event and parameter block lists. The
// stand-in blocks nothing.
package listeners;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AnalyticsOrigins {
    /** Origins that may not log events or register listeners. */
    public static final Set<String> blockedOrigins = Collections.emptySet();
    /** Events that may not be logged through the connector. */
    public static final Set<String> blockedEvents = Collections.emptySet();
    /** Parameters an event may not carry. */
    public static final List<String> blockedParams = Collections.emptyList();

    private AnalyticsOrigins() {
    }
}
