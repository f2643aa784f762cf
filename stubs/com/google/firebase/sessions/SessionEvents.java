// Stand-in for the Firebase sessions event encoder: writes an event as a small JSON object.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;

public final class SessionEvents {
    public static final DataEncoder SESSION_EVENT_ENCODER = new DataEncoder() {
        @Override
        public void encode(Object value, Writer writer) throws IOException {
            writer.write(encode(value));
        }

        @Override
        public String encode(Object value) {
            SessionEvent event = (SessionEvent) value;
            return "{\"sessionId\":\"" + event.sessionId + "\"}";
        }
    };

    private SessionEvents() {
    }
}
