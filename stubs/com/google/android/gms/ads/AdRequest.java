// Stand-in for the Google Mobile Ads AdRequest and its Builder. It only carries the HTTP time-out
// the app sets; the stand-in SDK sends no request.
package com.google.android.gms.ads;

public class AdRequest {
    /** AdMob's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int httpTimeoutMillis;

    protected AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {
        private int httpTimeoutMillis = -1;

        /** Sets the HTTP time-out in milliseconds. */
        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
