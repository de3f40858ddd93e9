/*
 * Converts the given update time to a long timestamp and saves it under the key that
 * FetchUpdatedAtCoroutine reads back.
 */
package accountsettings

import app.database.DateTimeUtils
import java.time.LocalDateTime

class SetUpdatedAtCoroutine(
    private val manager: AccountSettingsManagerImpl,
    private val updatedAt: LocalDateTime
) {
    suspend operator fun invoke() {
        val editor = manager.preferences.edit()
        editor.putLong(updatedAtPreferenceKey, DateTimeUtils.toTimestamp(updatedAt))
        editor.apply()
    }
}
