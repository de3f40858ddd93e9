/*
 * Allows a new update request when no time is stored (-1) or the time SetNewVersionCodeInvoke
 * stored is at least thirty minutes old.
 */
package app.inappupdate

import app.database.DateTimeUtils
import java.time.LocalDateTime

class CanRequestNewAppUpdateInvoke(
    private val dependencies: CanRequestNewAppUpdateUseCase
) {

    operator fun invoke(): Boolean {
        val millis = dependencies.preferences.getLong("key_app_update_last_update_utc_millis", -1L)

        if (millis == -1L) {
            return true
        }

        val lastUpdateTime = DateTimeUtils.fromUtcMillis(millis)
        val reasonableTimeout = LocalDateTime.now().minusMinutes(30)
        // For example, stored 40 minutes ago gives true and 20 minutes ago gives false.
        return lastUpdateTime == reasonableTimeout || lastUpdateTime.isBefore(reasonableTimeout)
    }
}
