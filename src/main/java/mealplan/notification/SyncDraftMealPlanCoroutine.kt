/*
 * Fetches the remote draft meal plan for mealPlanId on the io dispatcher, stores it with
 * InsertDraftMealPlanSuspend, and returns whether it had unsaved history. When no draft comes back
 * it returns false and inserts nothing.
 */
package mealplan.notification

import kotlinx.coroutines.withContext
import mealplan.data.manager.InsertDraftMealPlanSuspend
import mealplan.data.manager.MealPlanManagerImpl
import mealplan.data.manager.remoteDraftMealPlan

class SyncDraftMealPlanCoroutine(
    private val useCase: SyncDraftMealPlanUseCase,
    private val mealPlanId: Long
) {
    suspend operator fun invoke(): Boolean {
        // The repository must be a MealPlanManagerImpl; any other implementation makes this cast
        // throw ClassCastException.
        val mealPlanDraft = withContext((useCase.mealPlanRepository as MealPlanManagerImpl).dispatcherProvider.io()) {
            (useCase.mealPlanRepository as MealPlanManagerImpl).remoteDraftMealPlan(mealPlanId)
        } ?: return false

        // The flag is taken from the fetched draft before the insert runs.
        val hasHistory = mealPlanDraft.hasUnsavedHistory

        withContext((useCase.mealPlanRepository as MealPlanManagerImpl).dispatcherProvider.io()) {
            InsertDraftMealPlanSuspend(mealPlanDraft.mealPlanDraft, useCase.mealPlanRepository as MealPlanManagerImpl)()
        }

        return hasHistory
    }
}
