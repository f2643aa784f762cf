// Stand-in for Google datatransport: the client health report (built, never sent here).
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * Bare public fields and no build(), unlike the library Builder, which has setters and
     * build().
     */
    public static final class Builder {
        public TimeWindow window;
        public final List<LogSourceMetrics> sources = new ArrayList<>();
        public GlobalMetrics storage;
        public String namespace = "";
    }
}
