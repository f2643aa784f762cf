// Stand-in for the Google Mobile Ads flag registry (r_2.d.c.a(flag)). Every flag reads false.
package D1;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
