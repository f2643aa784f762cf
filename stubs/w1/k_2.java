// Stand-in for the Google Mobile Ads LoadAdError: the AdError a failed load reports.
package w1;

public class k_2 extends b_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
