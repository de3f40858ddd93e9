/*
 * Refreshes the current patient's professional and reacts to what the refresh changed. invoke
 * first records the patient's local record id and the stored notification settings. Depending on
 * the account, it then either clears the stored professionals or fetches and stores the patient's
 * professionals. Afterwards it reads the settings again, reschedules videoconference notifications
 * when the two readings differ, and sends a local broadcast when the record id changed. The steps
 * run in order inside the primary dispatcher and await each Rx source, so an error from any
 * awaited step ends the call before the later steps.
 */
package app.sync

import android.content.Context
import appointment.notification.AppointmentNotificationSetting
import app.tasks2.AppointmentNotificationSettingRepository
import app.tasks2.SyncScheduleTask
import co.torravel.mivemex.patient.domain.AccountTier
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.notification.ScheduleChooseProfessionalNotificationUseCase
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientFunction
import app.patient2.PatientRepositoryImpl
import patient.sync.PatientIdsFlagUseCase
import appointment.domain.ScheduleAppointmentNotificationsUseCase
import app.scheduling.SyncScheduler
import app.systemevents.BroadcastHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Syncs the professional of the current patient and reschedules the appointment
 * notifications when their settings changed during the sync.
 */
@Suppress("UNCHECKED_CAST")
class SyncCurrentPatientProfessionalUseCase(
    repository: PatientRepositoryImpl,
    settingsStore: AppointmentNotificationSettingRepository,
    private val notificationsManager: ScheduleAppointmentNotificationsUseCase,
    dispatchers: ServiceProviderImpl,
    private val cacheCleaner: ScheduleChooseProfessionalNotificationUseCase,
    private val patientCache: PatientIdsFlagUseCase,
    private val context: Context,
    private val sessionStore: SyncScheduler
) {
    private val repository: PatientRepositoryImpl = repository
    private val settingsStore: AppointmentNotificationSettingRepository = settingsStore
    /**
     * Kept as the ServiceProvider interface; getPrimary supplies the coroutine context for invoke
     * and for the comparison helper.
     */
    private val dispatchers: ServiceProvider = dispatchers

    suspend operator fun invoke() {
        withContext(dispatchers.getPrimary()) {
            val patientRepository = repository as PatientRepositoryImpl
            val settingsRepository = settingsStore as AppointmentNotificationSettingRepository
            val patient = patientRepository.requirePatient().await()
            // Record id before the sync. It is null when no patient is stored locally, and it is
            // compared with the id read at the end.
            val recordId = patientRepository.loadPatientFromLocal().awaitSingleOrNull()?.recordId
            // Settings before the sync, read on the io scheduler through SyncScheduleTask kind 0
            // and cast to a list.
            val notificationSettings =
                Single.fromCallable(
                    SyncScheduleTask(settingsRepository, 0)
                ).subscribeOn(Schedulers.io()).await() as List<AppointmentNotificationSetting>
            if (patient.isB2b2cAccount && patient.findAccountTypeByCode() == AccountTier.FREEMIUM) {
                // Such a patient has no professional of their own: the stored one goes.
                Completable.fromAction { patientRepository.cache.professionalDao.deleteAll() }
                    .subscribeOn(Schedulers.io())
                    .await()
            } else {
                // sync professional through the professional service
                // The patient's professionals are fetched; with none, nothing is stored. The last
                // one is stored (PatientEmailErrorFunction), then its avatar is fetched
                // (PatientFunction).
                patientRepository.observePatientChanges()
                    .flatMap { patientId ->
                        patientRepository.professionalService.getProfessionalsOfPatient(patientId)
                            .subscribeOn(Schedulers.io())
                    }
                    .filter { response -> response.data.isNotEmpty() }
                    .observeOn(Schedulers.single())
                    .map(PatientEmailErrorFunction(patientRepository, 2) as Function<Any, Any>)
                    .flatMapSingle(PatientFunction(patientRepository, 1) as Function<Any, Single<Any>>)
                    .awaitSingleOrNull()
            }
            if (!patientCache.fetchFlag().await()) {
                cacheCleaner()
            }
            // Second reading, made the same way as the first but after the professional step, so
            // the two lists bracket whatever that step stored.
            val currentSettings =
                Single.fromCallable(
                    SyncScheduleTask(settingsRepository, 0)
                ).subscribeOn(Schedulers.io()).await() as List<AppointmentNotificationSetting>
            val settingsStillTheSame = areAppointmentNotificationsSettingsTheSame(
                notificationSettings,
                currentSettings
            )
            // Notifications are rescheduled only when the settings differ, for example [30 min]
            // before the sync and [30 min, 1 h] after it.
            if (!settingsStillTheSame) {
                notificationsManager.observeVideoconferenceNotifications().await()
            }
            val newRecordId = patientRepository.loadPatientFromLocal().awaitSingleOrNull()?.recordId
            // Both ids null, as with no local patient before or after, counts as unchanged; any
            // other difference, including only one side being null, sends the broadcast.
            if (recordId != newRecordId) {
                BroadcastHelper.sendLocalBroadcast(context, 1, "service.patient.update")
            }
        }
    }

    /**
     * Compares the two lists as collections of (timeValue, unitOfMeasureId) pairs, ignoring order
     * and every other field. Both lists are sorted by timeValue and then unitOfMeasureId, and
     * compared position by position.
     */
    private suspend fun areAppointmentNotificationsSettingsTheSame(
        localSettings: List<AppointmentNotificationSetting>,
        remoteSettings: List<AppointmentNotificationSetting>
    ): Boolean = withContext(dispatchers.getPrimary()) {
        val localSortedSettings = localSettings.sortedWith(
            compareBy(
                { it.timeValue },
                { it.unitOfMeasureId }
            )
        )
        val remoteSortedSettings = remoteSettings.sortedWith(
            compareBy(
                { it.timeValue },
                { it.unitOfMeasureId }
            )
        )
        // Lists of different sizes are never equal, and zip would otherwise drop the extra items
        // of the longer list.
        if (localSortedSettings.size != remoteSortedSettings.size) {
            false
        } else {
            // Two empty lists give true, since all over no items is true. [(1,2),(1,1)] and
            // [(1,1),(1,2)] sort to the same order and also give true.
            localSortedSettings.zip(remoteSortedSettings) { localSetting, remoteSetting ->
                localSetting.timeValue == remoteSetting.timeValue && localSetting.unitOfMeasureId == remoteSetting.unitOfMeasureId
            }.all { it }
        }
    }
}
