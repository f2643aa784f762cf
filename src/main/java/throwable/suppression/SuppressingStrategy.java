package throwable.suppression;

import E5.j_2;

import y5.a_2;

public class SuppressingStrategy extends a_2 {

    @Override public final void a(Throwable cause, Throwable exception) {
        j_2.e(cause, "cause");
        j_2.e(exception, "exception");
        // A null level (not running on Android, or an unusable reading) falls through to
        // addSuppressed.
        Integer sdK_INT = SuppressingStrategy.AndroidSdk.sdkInt;
        // Below SDK level 19 the parent implementation is used instead.
        if (sdK_INT != null && sdK_INT < 19) {
            super.a(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    public static final class AndroidSdk {

        // Android SDK level read reflectively; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer number;
            try {
                // Reflection keeps this class loadable off Android, where any failure leaves the
                // level null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                number = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable unused) {
                number = null;
            }
            sdkInt = number != null && number > 0 ? number : null;
        }
    }
}
