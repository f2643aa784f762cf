// Stand-in for the Google datatransport UptimeClock: milliseconds since boot, not counting sleep.
package com.google.android.datatransport.runtime.time;

import android.os.SystemClock;

public class UptimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.uptimeMillis();
    }
}
