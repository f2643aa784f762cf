// Stand-in for the Google Mobile Ads request configuration; y is the app id.
package H1;

public class a_2 {
    public final String y;

    public a_2(String y) {
        this.y = y;
    }
}
