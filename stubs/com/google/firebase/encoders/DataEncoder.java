// Stand-in for Firebase encoders' DataEncoder: turns a value into text.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
