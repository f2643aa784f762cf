// Stand-in for the Google datatransport Priority (the app only names it in a scheduler config;
// nothing is sent).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
