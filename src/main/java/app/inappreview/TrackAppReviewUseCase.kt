/*
 * Stores the current time as the last review prompt, under the key that CanReviewAppUseCase reads
 * to hold back the next prompt for three months.
 */
package app.inappreview

import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import java.time.LocalDateTime
import kotlinx.coroutines.withContext

internal class TrackAppReviewUseCase(
    val appInfo: ServiceProvider,
    val preferences: PreferencesStore
) {
    suspend operator fun invoke() {
        withContext(appInfo.secondary) {
            preferences.edit().run {
                putLong("key_last_app_review_timestamp", DateTimeUtils.dateFromLocalDateTime(LocalDateTime.now()))
                apply()
            }
        }
    }
}
