// Stand-in for Google datatransport: a batch of events to upload.
package com.google.android.datatransport.cct.internal;

import java.util.Collections;
import java.util.List;

public class BatchedLogRequest {
    public final List<Object> logRequests;

    public BatchedLogRequest(List<Object> logRequests) {
        this.logRequests = Collections.unmodifiableList(logRequests);
    }
}
