// Stand-in for the Firebase JSON DataEncoder built from JsonDataEncoderBuilder settings.
package com.google.firebase.encoders.json;

public class JsonDataEncoder {
    public final Object settings;

    public JsonDataEncoder(JsonDataEncoderBuilder settings) {
        this.settings = settings;
    }
}
