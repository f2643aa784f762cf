/*
 * Attaches one exception to another as suppressed, choosing the mechanism by the Android SDK level
 * read once in a nested holder's static initializer. From level 19 up, or with no known level,
 * Throwable.addSuppressed is called directly; otherwise the inherited implementation is used.
 */
package throwable.suppression;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends PlatformImplementations {

    @Override public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkLevel = SuppressingStrategy.AndroidSdk.sdkInt;
        // Below SDK level 19 the parent implementation is used instead.
        if (sdkLevel != null && sdkLevel < 19) {
            super.addSuppressed(cause, exception);
        } else {
            // A null level, as on a non-Android JVM, also lands here.
            cause.addSuppressed(exception);
        }
    }

    public static final class AndroidSdk {

        // Android SDK level read reflectively; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer number;
            try {
                // Reads the static field with a null receiver; off Android the class lookup fails
                // and is caught below.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                number = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable unused) {
                number = null;
            }
            // A reported 0 becomes null, so the direct call is chosen.
            sdkInt = number != null && number > 0 ? number : null;
        }
    }
}
