/*
 * Runs a patient data sync as one suspending call: invoke picks a mode, and syncData does the work
 * in a fixed order on the primary dispatcher from ioDispatcher. A DEFAULT request may return early
 * when the previous sync is under an hour old and the RevokedSubscriptionCheck result says not to
 * sync, while FULL_SYNC never checks. syncData writes the preference key last_sync_time_in_utc and
 * invoke reads it, so the two share that stored value. syncPrivaVex and syncNutrition are separate
 * entry points that each call two injected use cases in turn.
 */
package patient.sync

import app.preferences.edit
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.firebase.domain.SyncFirebaseMessagingTokenUseCase
import app.preferences.PreferencesStore
import app.evmenia.sync.SyncRecommendationsUseCase
import app.revoked.domain.RevokedSubscriptionCheck
import app.revoked.domain.Success
import app.sync.SyncCurrentPatientProfessionalUseCase
import app.sync2.SyncDependencies
import app.waterintake2.WaterIntakeRepository
import appointment.domain.SyncAppointmentsUseCase
import challenge.usecase.SyncChallengesUseCase
import conversation2.ConversationEnabledDeps
import externalentity.sync.ExternalEntityCache
import privavex.usecase.PreloadPrivaVexAtDateUseCase
import privavex.usecase.SyncPrivaVexUseCase
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import mealplan.notification.SyncDraftMealPlanUseCase
import welranor.sync.SyncNutritionServiceRequestsUseCase
import notifications.ReloadPatientNotificationsUseCase
import patient.dashboard.data.ValueRepository
import physicalactivity.usecase.SyncPhysicalActivitiesUseCase
import physicalactivity.usecase.SyncPhysicalActivityGoalsUseCase
import physicalactivity.usecase.SyncPhysicalActivityLogsUseCase
import preference.domain.SyncPatientAccountSettingsUseCase
import recipe.domain.SyncRecipesUseCase
import usecase.SyncMeasurementsUseCase
import java.time.LocalDateTime
import waterintake.WaterIntakeLogObservable

/**
 * Calls below go through the parameter names, which do not match their types: for example,
 * preferences is a SyncCurrentPatientUseCase and timeRepository is a
 * SyncFirebaseMessagingTokenUseCase, so check the type to see which use case a call reaches.
 */
class SyncPatientDataUseCase internal constructor(
    internal val session: SyncChallengesUseCase,
    internal val preferences: SyncCurrentPatientUseCase,
    internal val patientApi: SyncCurrentPatientProfessionalUseCase,
    internal val privaVexRepository: SyncDraftMealPlanUseCase,
    internal val syncManager: SyncPrivaVexUseCase,
    internal val waterIntakeLogObservable: WaterIntakeLogObservable,
    internal val waterIntakeRepository: WaterIntakeRepository,
    internal val timeRepository: SyncFirebaseMessagingTokenUseCase,
    internal val recipeRepository: SyncRecipesUseCase,
    internal val nutritionServiceRequests: SyncNutritionServiceRequestsUseCase,
    internal val valueRepository: ValueRepository,
    internal val syncStatusStore: SyncMeasurementsUseCase,
    internal val syncDependencies: SyncDependencies,
    internal val conversationEnabledDeps: ConversationEnabledDeps,
    internal val appointmentsUseCase: SyncAppointmentsUseCase,
    internal val preloadPrivaVex: PreloadPrivaVexAtDateUseCase,
    internal val syncPreferences: PreferencesStore,
    internal val physicalActivityLogs: SyncPhysicalActivityLogsUseCase,
    internal val ioDispatcher: ServiceProvider,
    internal val physicalActivities: SyncPhysicalActivitiesUseCase,
    internal val privaVexSync: SyncPhysicalActivityGoalsUseCase,
    internal val nutritionSync: SyncNutritionServiceRequestsUseCase,
    internal val preferenceRepository: SyncPatientAccountSettingsUseCase,
    internal val reloadNotifications: ReloadPatientNotificationsUseCase,
    internal val lastSyncStore: RevokedSubscriptionCheck,
    internal val recommendations: SyncRecommendationsUseCase,
    internal val externalEntitySync: ExternalEntityCache
) {

    // The sync call must return before the preload for the current date-time starts, and an
    // exception from the sync skips the preload.
    suspend fun syncPrivaVex() {
        syncManager()
        preloadPrivaVex(LocalDateTime.now(), fetchAllMissing = true)
    }

    // Calls physicalActivities and then privaVexSync; the second starts only once the first
    // returns, and an exception from the first skips the second.
    suspend fun syncNutrition() {
        physicalActivities()
        privaVexSync()
    }

    // Both branches run on the primary dispatcher from ioDispatcher. FULL_SYNC always syncs and
    // ignores the stored last sync time.
    suspend operator fun invoke(type: SyncType) = withContext(ioDispatcher.getPrimary()) {
        // Both branches end in Unit; a skipped DEFAULT sync leaves data and the stored timestamp
        // untouched.
        when (type) {
                SyncType.FULL_SYNC -> {
                    syncData(forceSync = true)
                }

                SyncType.DEFAULT -> {
                    // A value of -1 means no sync has finished yet, so the first DEFAULT sync is
                    // never skipped.
                    val lastSyncInUtc = syncPreferences.getLong("last_sync_time_in_utc", -1)
                    if (lastSyncInUtc != -1L){
                        val lastSyncTime = DateTimeUtils.fromEpoch(lastSyncInUtc)
                        val now = LocalDateTime.now()
                        // A sync from within the last hour is only repeated when the check allows it
                        if (lastSyncTime.isAfter(now.minusHours(1)) && lastSyncTime.isBefore(now)) {
                            // The check runs on lastSyncStore's own dispatcher. Example: with a
                            // last sync 20 minutes ago, Success with data false makes shouldSync
                            // false and returns early, while Success with true or any non-Success
                            // result syncs; a stored time in the future fails isBefore(now) and
                            // syncs.
                            val shouldSync = withContext(lastSyncStore.dispatcher.getPrimary()) {
                                val isRevokedResult = lastSyncStore.invoke()
                                !(isRevokedResult is Success && !isRevokedResult.data)
                            }
                            if (!shouldSync) {
                                // Leaves the outer withContext block of invoke, so syncData is not
                                // called.
                                return@withContext
                            }
                        }
                    }
                    // Reached when no time is stored, when the last sync is an hour or more old or
                    // in the future, or when the check allows it.
                    syncData(forceSync = false)
                }
            }
    }


    // These steps run in order. If any of them throws, the timestamp below is not written, so the
    // next DEFAULT sync is not held back by the one-hour window.
    private suspend fun syncData(forceSync: Boolean): Unit = withContext(ioDispatcher.getPrimary()) {
        // Awaits the Rx result of the current patient sync first, so the later steps start only
        // after it completes and are skipped if it errors.
        preferences(isLaunching = true).await()

        // Only the token call runs on the dispatcher from its accountRepository; the steps after
        // it return to the primary dispatcher.
        withContext(timeRepository.accountRepository.getPrimary()) {
            timeRepository()
        }

        patientApi()
        // Passes this block's coroutine scope and the flag from invoke, true for FULL_SYNC and
        // false for DEFAULT, to syncPatientRelatedData.
        withContext(ioDispatcher.getPrimary()) {
            syncPatientRelatedData(this, forceSync)
        }
        // Stores now as epoch through DateTimeUtils.toEpoch, the counterpart of fromEpoch in
        // invoke; it is written before reloadNotifications runs, so a failure there keeps the new
        // timestamp.
        syncPreferences.edit {
            putLong("last_sync_time_in_utc",  DateTimeUtils.toEpoch(LocalDateTime.now()))
        }
        reloadNotifications()
    }
}
