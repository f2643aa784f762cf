// Stand-in for the Google Mobile Ads FullScreenContentCallback: Y() when the ad is dismissed,
// a0(error) when it fails to show. Empty by default.
package H0;

public abstract class f_2 {
    public void Y() {
    }

    public void a0(w1.b_2 adError) {
    }
}
