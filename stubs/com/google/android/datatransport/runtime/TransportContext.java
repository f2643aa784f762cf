// Stand-in for Google datatransport: names a transport backend. Nothing is sent through it here.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
