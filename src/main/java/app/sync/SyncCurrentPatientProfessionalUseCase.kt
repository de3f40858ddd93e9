package app.sync

import android.content.Context
import androidx.appcompat.widget.ResponsePredicate
import app.actions.RepositoryAction
import appointment.notification.AppointmentNotificationSetting
import app.tasks2.AppointmentNotificationSettingRepository
import app.appointment.settings.AppointmentNotificationSettingStore
import app.tasks2.SyncScheduleTask
import co.torravel.mivemex.patient.domain.AccountTier
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.ui.CallbackDispatcher
import app.notification.ScheduleChooseProfessionalNotificationUseCase
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientFunction
import app.patient.service.PatientRepository
import app.patient2.PatientRepositoryImpl
import patient.sync.PatientIdsFlagUseCase
import appointment.domain.ScheduleAppointmentNotificationsUseCase
import app.scheduling.SyncSchedulerImpl
import app.systemevents.BroadcastHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Syncs the professional of the current patient and reschedules the appointment
 * notifications when their settings changed during the sync.
 */
class SyncCurrentPatientProfessionalUseCase(
    repository: PatientRepositoryImpl,
    settingsStore: AppointmentNotificationSettingRepository,
    private val notificationsManager: ScheduleAppointmentNotificationsUseCase,
    dispatchers: ServiceProviderImpl,
    private val cacheCleaner: ScheduleChooseProfessionalNotificationUseCase,
    private val patientCache: PatientIdsFlagUseCase,
    private val context: Context,
    private val sessionStore: SyncSchedulerImpl
) {
    private val repository: PatientRepository = repository
    private val settingsStore: AppointmentNotificationSettingStore = settingsStore
    private val dispatchers: ServiceProvider = dispatchers

    /**
     * Settings and recordId are captured before the sync and read again after it, so their
     * comparisons only see changes made by the sync.
     */
    suspend operator fun invoke() {
        withContext(dispatchers.getPrimary()) {
            // Both casts cannot fail because the fields are always set from these concrete
            // constructor arguments.
            val patientRepository = repository as PatientRepositoryImpl
            val settingsRepository = settingsStore as AppointmentNotificationSettingRepository
            val patient = patientRepository.requirePatient().await()
            // This is null when no patient is stored locally.
            val recordId = patientRepository.loadPatientFromLocal().awaitSingleOrNull()?.recordId
            val notificationSettings =
                Single.fromCallable(
                    SyncScheduleTask(settingsRepository, 0)
                ).subscribeOn(Schedulers.io()).await()
            // B2B2C freemium accounts run the repository action instead of syncing through the
            // professional service. In that branch, awaitSingleOrNull returns null rather than
            // failing when the filter drops the response.
            if (patient.isB2b2cAccount && patient.findAccountTypeByCode() == AccountTier.FREEMIUM) {
                Completable.fromAction(RepositoryAction(patientRepository, 9)).await()
            } else {
                // sync professional through the professional service
                patientRepository.observePatientChanges()
                    .map(
                        CallbackDispatcher(
                            patientRepository.professionalService,
                            1
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .filter(ResponsePredicate())
                    .subscribeOn(Schedulers.single())
                    .map(
                        PatientFunction(
                            patientRepository,
                            1
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(PatientEmailErrorFunction(patientRepository, 2))
                    .awaitSingleOrNull()
            }
            // cacheCleaner runs only when patientCache emits false.
            if (!patientCache().await()) {
                cacheCleaner()
            }
            val currentSettings =
                Single.fromCallable(
                    SyncScheduleTask(settingsRepository, 0)
                ).subscribeOn(Schedulers.io()).await()
            val settingsStillTheSame = areAppointmentNotificationsSettingsTheSame(
                notificationSettings,
                currentSettings
            )
            // Notifications are rescheduled only when the sync changed the settings.
            if (!settingsStillTheSame) {
                notificationsManager.observeVideoconferenceNotifications().await()
            }
            val newRecordId = patientRepository.loadPatientFromLocal().awaitSingleOrNull()?.recordId
            // A change between null and non-null also sends the broadcast, for example when a
            // local patient appears.
            if (recordId != newRecordId) {
                BroadcastHelper.sendLocalBroadcast(context, 1, "service.patient.update")
            }
            sessionStore.getDispatchers().getPrimary()
        }
    }

    /**
     * The comparison ignores order and looks only at timeValue and unitOfMeasureId. For example,
     * [(10,2),(1,3)] equals [(1,3),(10,2)]. Duplicates count, so [(1,3),(1,3)] differs from
     * [(1,3)]. Both empty lists compare as equal.
     */
    private suspend fun areAppointmentNotificationsSettingsTheSame(
        localSettings: List<AppointmentNotificationSetting>,
        remoteSettings: List<AppointmentNotificationSetting>
    ): Boolean = withContext(dispatchers.getComputation()) {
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
        // The size check is required because zip stops at the shorter list and would otherwise
        // ignore an extra tail.
        if (localSortedSettings.size != remoteSortedSettings.size) {
            false
        } else {
            localSortedSettings.zip(remoteSortedSettings) { localSetting, remoteSetting ->
                localSetting.timeValue == remoteSetting.timeValue && localSetting.unitOfMeasureId == remoteSetting.unitOfMeasureId
            }.all { it }
        }
    }
}
