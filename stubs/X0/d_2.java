// Stand-in for a Google Mobile Ads internal value holder (field A) named by the app/csi copy.
package X0;

public class d_2 {
    public final Object A;

    public d_2(Object a) {
        this.A = a;
    }
}
