// Stand-in for the Firebase sessions event encoder: writes an event as a small JSON object.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

public final class SessionEvents {
    public static final DataEncoder SESSION_EVENT_ENCODER = value -> {
        SessionEvent event = (SessionEvent) value;
        return "{\"sessionId\":\"" + event.sessionId + "\"}";
    };

    private SessionEvents() {
    }
}
