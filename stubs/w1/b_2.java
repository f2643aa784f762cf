// Stand-in for the Google Mobile Ads AdError: code (a), message (b) and domain (c).
package w1;

public class b_2 {
    public final int a;
    public final String b;
    public final String c;

    public b_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
