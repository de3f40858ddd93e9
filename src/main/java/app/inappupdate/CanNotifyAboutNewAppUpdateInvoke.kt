/*
 * Decides whether to tell the user about an available flexible update, using the version code and
 * UTC time that SetNewVersionCodeInvoke stores in the shared preferences.
 */
package app.inappupdate

import app.database.DateTimeUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.time.LocalDateTime

class CanNotifyAboutNewAppUpdateInvoke(
    private val appUpdateInfo: AppUpdateInfo,
    private val remoteConfig: CanNotifyAboutNewAppUpdateUseCase
) {

    suspend operator fun invoke(): Boolean {
        // Anything but an available update means no notification.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return false
        }

        if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            return false
        }

        val lastUpdateCode = remoteConfig.preferences.getInt("key_app_update_last_update_version_code", -1)

        // With no stored code (-1) or a newer one than stored, notify at once; the same or an
        // older code falls through to the weekly throttle.
        if (lastUpdateCode == -1 || appUpdateInfo.availableVersionCode() > lastUpdateCode) {
            return true
        }

        val millis = remoteConfig.preferences.getLong("key_app_update_last_update_utc_millis", -1L)

        if (millis == -1L) {
            return true
        }

        val lastUpdateTime = DateTimeUtils.fromUtcMillis(millis)
        val weekAgo = LocalDateTime.now().minusWeeks(1)
        // Notifies once the stored time is at least a week old: stored eight days ago gives true,
        // six days ago false.
        return lastUpdateTime == weekAgo || lastUpdateTime.isBefore(weekAgo)
    }
}
