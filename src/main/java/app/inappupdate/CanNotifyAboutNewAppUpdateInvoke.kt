package app.inappupdate

import app.database.DateTimeUtils
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.q_2
import java.time.LocalDateTime

class CanNotifyAboutNewAppUpdateInvoke(
    private val appUpdateManager: a_2,
    private val dependencies: CanNotifyAboutNewAppUpdateUseCase
) {

    suspend operator fun invoke(): Boolean {
        // Anything but 2 here means no notification.
        if (appUpdateManager.b != 2) {
            return false
        }

        val updateInfo = appUpdateManager.a(q_2(0, false))

        updateInfo ?: return false

        val lastUpdateCode = dependencies.preferences.getInt("key_app_update_last_update_version_code", -1)

        // -1 means no update was recorded yet. A newer code than the recorded one notifies at
        // once.
        if (lastUpdateCode == -1 || appUpdateManager.a > lastUpdateCode) {
            return true
        }

        // For the same or an older code, notify at most once a week.
        val millis = dependencies.preferences.getLong("key_app_update_last_update_utc_millis", -1L)

        if (millis == -1L) {
            return true
        }

        val lastUpdateTime = DateTimeUtils.fromUtcMillis(millis)
        val weekAgo = LocalDateTime.now().minusWeeks(1)
        // Exactly one week counts as elapsed.
        return lastUpdateTime == weekAgo || lastUpdateTime.isBefore(weekAgo)
    }
}
