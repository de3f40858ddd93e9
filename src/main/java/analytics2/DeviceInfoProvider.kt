/*
 * Collects device properties for analytics: OS release, manufacturer and model, the given app
 * version, screen resolution and system language. It picks the screen size and locale calls by API
 * level.
 */
package analytics2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import android.view.WindowMetrics
import app.analytics3.DeviceUserProperties
import java.util.Locale

class DeviceInfoProvider(
    private val context: Context,
) {
    fun buildDeviceInfo(appVersionName: String): DeviceUserProperties {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From API 30 the size is the current window's bounds; older versions ask the default
        // display for its real size.
        val screenSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            Point(windowMetrics.bounds.width(), windowMetrics.bounds.height())
        } else {
            Point().also { size ->
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getRealSize(size)
            }
        }

        // The locale is read from the system resources, not the app's, and the first entry of the
        // locale list is used from API 24.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.let { locales ->
                locales.get(0)!!
            }
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale!!
        }

        // A 1080 by 2400 screen gives "1080 x 2400", and an English US locale gives "en-US".
        return DeviceUserProperties(
            osVersion = "Android ${Build.VERSION.RELEASE}",
            deviceVersion = "${Build.MANUFACTURER} ${Build.MODEL}",
            appVersion = appVersionName,
            screenResolution = "${screenSize.x} x ${screenSize.y}",
            language = "${locale.language}-${locale.country}",
        )
    }
}
