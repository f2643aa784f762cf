// Stand-in for Google datatransport: the store of events waiting to be sent. The stand-in stores none.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadContexts();
}
