/*
 * Runs the api sync, then scheduling, then a local store refresh, suspending until each Rx call
 * completes.
 */
package mealplan.notification

import kotlinx.coroutines.rx3.await

class ScheduleNotificationsCoroutine(
    private val useCase: SyncDraftMealPlanUseCase
) {
    suspend operator fun invoke() {
        useCase.api.sync().await()
        useCase.scheduleUseCase.schedule()
        useCase.localStore.refresh().await()
    }
}
