// Stand-in for the Google Mobile Ads AdRequest and its builder (a_2). It only carries the HTTP
// time-out the app sets; the stand-in SDK sends no request.
package w1;

public class f_2 {
    public final int httpTimeoutMillis;

    public f_2(a_2 builder) {
        this.httpTimeoutMillis = builder.a.j;
    }

    public static class a_2 {
        public final Options a = new Options();
    }

    public static final class Options {
        /** HTTP time-out in milliseconds. */
        public int j = -1;
    }
}
