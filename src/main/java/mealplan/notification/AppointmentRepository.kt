package mealplan.notification

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx3.awaitSingleOrNull
import patient.sync.PatientFlowProvider

/**
 * The current patient's draft meal plan sync, run before the meal notifications are scheduled. It
 * only stores the draft: SyncDraftMealPlanUseCase.invoke would schedule the notifications again.
 * The sync use case comes through a Provider, since it takes the scheduling use case that takes this.
 */
class AppointmentRepository @Inject constructor(
    private val patientFlowProvider: PatientFlowProvider,
    private val syncDraftMealPlanUseCase: Provider<SyncDraftMealPlanUseCase>
) {

    /** With no current patient, nothing is synced. */
    suspend fun sync() {
        val patientId = patientFlowProvider.patientFlow.awaitSingleOrNull() ?: return
        syncDraftMealPlanUseCase.get().syncMealPlan(patientId)
    }
}
