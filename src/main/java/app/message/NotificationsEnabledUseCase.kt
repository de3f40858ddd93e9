package app.message

import patient.sync.PatientIdsFlagUseCase
import app.preferences.PreferencesStore
import app.source.FilterSource
import app.source.MapSource

class NotificationsEnabledUseCase(
    val preferences: PreferencesStore,
    val settings: PatientIdsFlagUseCase
) {
    /**
     * Only a true flag reaches the mapper, so the preference is read only then; otherwise
     * orDefault(false) applies.
     */
    fun observeNotificationsEnabled() = MapSource(
        FilterSource(settings.fetchFlag(), TruePredicate),
        NotificationsEnabledMapper(this)
    ).orDefault(false)
}
