/*
 * Reports the SDK extension version for the R platform level through SdkExtensions.
 */
package app.ui;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkVersionUtils {

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
