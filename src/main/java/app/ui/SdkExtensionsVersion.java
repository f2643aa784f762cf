/*
 * Reports the platform's SdkExtensions extension version for the fixed argument 31.
 */
package app.ui;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsVersion {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
