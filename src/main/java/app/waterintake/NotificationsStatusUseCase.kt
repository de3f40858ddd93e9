/*
 * Reads whether the patient is synced, maps that flag to a status with NotificationsStatusMapper
 * and passes it to NotificationsStatusSaver.
 */
package app.waterintake

import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import io.reactivex.rxjava3.core.Single

class NotificationsStatusUseCase(
  val notificationChannel: PreferencesStore,
  val preferencesStore: PatientDataSource
) {

  fun observeStatus(): Single<*> =
    preferencesStore.isPatientSynced()
      .map(NotificationsStatusMapper)
      .flatMap(NotificationsStatusSaver(this))
}
