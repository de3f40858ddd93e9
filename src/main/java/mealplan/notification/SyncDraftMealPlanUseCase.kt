/*
 * Resolves the current patient and returns false when there is none. Unless clearData is set, it
 * also returns false when the remote plan is not newer than the local one. Otherwise it syncs the
 * draft plan, then reschedules the meal-plan notifications and runs the other reminder use case.
 * It returns the sync result.
 */
package mealplan.notification

import app.database.DateTimeUtils
import app.di2.ServiceProvider
import privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase
import java.time.OffsetDateTime
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import mealplan.data.manager.MealPlanManager
import patient.sync.PatientFlowProvider
import app.waterintake.ScheduleDailyUseCase

class SyncDraftMealPlanUseCase(
    private val api: ScheduleDailyUseCase,
    private val scheduleUseCase: ScheduleMealPlanNotificationsUseCase,
    private val localStore: SchedulePrivaVexReminderNotificationsUseCase,
    private val notificationStore: PatientFlowProvider,
    internal val mealPlanRepository: MealPlanManager,
    private val dispatchers: ServiceProvider
) {

    suspend operator fun invoke(clearData: Boolean): Boolean = withContext(dispatchers.getPrimary()) {
        val currentPatientId =
            notificationStore.patientFlow.awaitSingleOrNull() ?: return@withContext false
        val patientId = currentPatientId

        // clearData true forces the sync. Otherwise only a remote change lets it proceed.
        if (!clearData && !hasMealPlanChangedRemotely(patientId)) return@withContext false

        val synced = withContext(dispatchers.getPrimary()) {
            syncMealPlan(patientId)
        }

        // Scheduling runs after the sync, so the alarms are built from the freshly stored plan.
        withContext(dispatchers.getPrimary()) {
            scheduleUseCase()
            localStore()
        }

        synced
    }

    /**
     * Fetches the patient's draft meal plan and stores it in place of the stored one; false when
     * the server has none, otherwise whether the draft has unsaved history.
     */
    suspend fun syncMealPlan(patientId: Long): Boolean = SyncDraftMealPlanCoroutine(this, patientId)()

    private suspend fun hasMealPlanChangedRemotely(
        resourceId: Long
    ): Boolean {
        // With no local time stored, the plan counts as changed, so a first sync always happens.
        val mealPlanLocalTime = mealPlanRepository.getMealPlanLocalTime() ?: return true
        val localOffsetTime = DateTimeUtils.toOffsetDateTime(mealPlanLocalTime)

        val mealPlanRemoteTime: OffsetDateTime =
            mealPlanRepository.getMealPlanRemoteTime(resourceId) ?: return false

        // Equal times count as unchanged. Only a strictly later remote time triggers a sync.
        return mealPlanRemoteTime.isAfter(localOffsetTime)
    }
}
