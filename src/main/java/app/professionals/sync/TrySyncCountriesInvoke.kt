/*
 * Makes ProfessionalCountriesSync callable, running the countries sync on the IO dispatcher at
 * most about once a day per locale. Two preference keys record the locale and the time of the last
 * completed sync. They are written only after syncCountries returns, so a failing sync leaves the
 * old markers in place and is retried on the next call.
 */
package app.professionals.sync

import app.preferences.edit
import app.database.DateTimeUtils
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.Locale

private const val LAST_AVAILABLE_COUNTRIES_LOCALE = "key_last_professional_available_countries_locale"
private const val LAST_AVAILABLE_COUNTRIES_TIMESTAMP = "key_last_professional_available_countries_timestamp"

suspend operator fun ProfessionalCountriesSync.invoke() {
    withContext(dispatchers.io()) {
        val lastSync = preferences.getString(LAST_AVAILABLE_COUNTRIES_LOCALE)
        val currentLocale = Locale.getDefault().toString()
        // -1 marks "never synced"; mapping it to null makes the first call always sync.
        val currenTimestamp = preferences.getLong(LAST_AVAILABLE_COUNTRIES_TIMESTAMP, -1L).takeIf { it != -1L }

        // Skip the sync while the cached countries match the current locale and are less than a day old
        if (currenTimestamp != null) {
            // A changed locale forces a sync at once. Example: a sync stored at 09:00 yesterday
            // and checked at 08:00 today is skipped, but checked at 10:00 it runs.
            if (currentLocale == lastSync &&
                DateTimeUtils.fromTimestamp(currenTimestamp).isAfter(LocalDateTime.now().minusDays(1))
            ) return@withContext
        }

        // Awaits the Rx source for the timestamp passed to the repository, suspending without
        // blocking the IO thread.
        val timestamp = professionalService.observePatientChanges().await()

        syncCountries(timestamp)

        preferences.edit {
            putString(LAST_AVAILABLE_COUNTRIES_LOCALE, Locale.getDefault().toString())
            putLong(LAST_AVAILABLE_COUNTRIES_TIMESTAMP, DateTimeUtils.toTimestamp(LocalDateTime.now()))
        }
    }
}
