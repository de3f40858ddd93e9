/*
 * Records the given version code with the current time in UTC millis; the notify check reads both
 * values, the request check only the time.
 */
package app.inappupdate

import app.database.DateTimeUtils
import java.time.LocalDateTime

class SetNewVersionCodeInvoke(
    private val dependencies: SetNewVersionCodeUseCase,
    private val versionCode: Int
) {

    operator fun invoke() {
        val editor = dependencies.preferences.edit()
        editor.putInt("key_app_update_last_update_version_code", versionCode)
        editor.putLong("key_app_update_last_update_utc_millis", DateTimeUtils.toUtcMillis(LocalDateTime.now()))
        editor.apply()
    }
}
