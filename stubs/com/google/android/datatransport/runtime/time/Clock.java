// Stand-in for the Google datatransport Clock: a source of milliseconds.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
