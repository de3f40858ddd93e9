/*
 * Makes ProfessionalExpertisesSync callable on the IO dispatcher, skipping work when the last sync
 * used the same locale and is under a day old. The locale and time markers are saved only after
 * syncExpertises succeeds, so failures are retried on the next call.
 */
package app.professionals.sync

import app.preferences.edit
import app.database.DateTimeUtils
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.Locale

private const val LAST_AVAILABLE_EXPERTISES_LOCALE = "key_last_professional_available_expertises_locale"
private const val LAST_AVAILABLE_EXPERTISES_TIMESTAMP = "key_last_professional_available_expertises_timestamp"

suspend operator fun ProfessionalExpertisesSync.invoke() {
    withContext(dispatchers.io()) {
        val lastSync = preferences.getString(LAST_AVAILABLE_EXPERTISES_LOCALE)
        val currentLocale = Locale.getDefault().toString()
        // The -1 default means no sync has been recorded, which forces a sync.
        val currenTimestamp = preferences.getLong(LAST_AVAILABLE_EXPERTISES_TIMESTAMP, -1L).takeIf { it != -1L }

        // Skip the sync while the cached expertises match the current locale and are less than a day old
        if (currenTimestamp != null) {
            // Example: a sync at 09:00 yesterday skips a call at 08:00 today but not one at 10:00.
            if (currentLocale == lastSync &&
                DateTimeUtils.fromTimestamp(currenTimestamp).isAfter(LocalDateTime.now().minusDays(1))
            ) return@withContext
        }

        val timestamp = professionalService.observePatientChanges().await()

        syncExpertises(timestamp)

        preferences.edit {
            // The locale and time are written in one edit block after the sync, so they describe
            // the same run.
            putString(LAST_AVAILABLE_EXPERTISES_LOCALE, Locale.getDefault().toString())
            putLong(LAST_AVAILABLE_EXPERTISES_TIMESTAMP, DateTimeUtils.toTimestamp(LocalDateTime.now()))
        }
    }
}
