/*
 * Keeps the stored list of available languages fresh, fetching again when no sync is recorded, the
 * device locale has changed, or the last sync is a day old or more. Before fetching, the patient
 * is refreshed if it lacks a companyId, because the languages request needs it. The locale and
 * timestamp marks are written only after both steps return, so a thrown error leaves them
 * unchanged and the next call tries again.
 */
package app.professionals.sync

import app.preferences.edit
import app.database.DateTimeUtils
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import language.manager.LanguageManagerImpl
import java.time.LocalDateTime
import java.util.Locale

class TrySyncAvailableLanguagesWithCache(
    private val patientRepository: ServiceProviderImpl,
    private val profileRepository: PatientDataSource,
    private val languageRepository: LanguageManagerImpl,
    private val preferences: PreferencesStore,
) {

    suspend operator fun invoke(): Unit = withContext(patientRepository.io()) {
        val locale = preferences.getString("key_last_professional_available_languages_locale")
        val currentLocale = Locale.getDefault().toString()
        // A stored -1 means no sync is recorded and becomes null, which forces a sync.
        val syncedAt = preferences.getLong("key_last_professional_available_languages_timestamp", -1)
            .takeIf { it != -1L }
        // Example: with an unchanged locale, a sync 30 hours ago is not after now minus one day,
        // so a new sync runs; a sync 2 hours ago is skipped.
        if (syncedAt == null || currentLocale != locale || !DateTimeUtils.toLocalDateTime(syncedAt).isAfter(LocalDateTime.now().minusDays(1))) {
            ensureCurrentPatientIsUpdated()
            syncLanguages()
            preferences.edit {
                putString("key_last_professional_available_languages_locale", Locale.getDefault().toString())
                putLong("key_last_professional_available_languages_timestamp", DateTimeUtils.toTimestamp(LocalDateTime.now()))
            }
        }
    }

    private suspend fun ensureCurrentPatientIsUpdated() {
        val patient = profileRepository.requirePatient().await()
        // refresh the patient when the value needed for the languages request is missing
        if (patient.companyId == null) profileRepository.sync().await()
    }

    private suspend fun syncLanguages() {
        // The patient is read again so a value fetched by the refresh above is used;
        // requireNotNull throws if companyId is still null.
        val patient = profileRepository.requirePatient().await()
        languageRepository.getRemoteLanguages(requireNotNull(patient.companyId).toInt())
            .also { languageRepository.replaceLanguages(it) }
    }
}
