/*
 * Emits false when the patient flag is false or absent; a true flag is replaced by the preference
 * read through NotificationsEnabledMapper.
 */
package app.message

import patient.sync.PatientIdsFlagUseCase
import app.preferences.PreferencesStore
import io.reactivex.rxjava3.core.Single

class NotificationsEnabledUseCase(
    @JvmField val preferences: PreferencesStore,
    val settings: PatientIdsFlagUseCase
) {
    fun observeNotificationsEnabled(): Single<Boolean> = settings.fetchFlag()
        .filter(TruePredicate::test)
        .flatMapSingle(NotificationsEnabledMapper(this))
        .defaultIfEmpty(false)
}
