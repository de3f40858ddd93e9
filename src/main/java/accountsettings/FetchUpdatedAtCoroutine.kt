/*
 * Reads the stored server update time from preferences. It returns null when the -1 default comes
 * back, meaning nothing was saved.
 */
package accountsettings

import app.database.DateTimeUtils
import java.time.LocalDateTime

class FetchUpdatedAtCoroutine(
    private val manager: AccountSettingsManagerImpl
) {

    suspend operator fun invoke(): LocalDateTime? {
        val updatedAt = manager.preferences.getLong(updatedAtPreferenceKey, -1L)

        return if (updatedAt == -1L) null else DateTimeUtils.fromTimestamp(updatedAt)
    }
}
