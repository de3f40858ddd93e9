/*
 * Picks the plan that reminders should use, loading the local draft and the latest history plan
 * concurrently in the given scope. A draft updated after the history entry wins; otherwise
 * history, then the draft alone, then null.
 */
package mealplan.notification

import app.database.toLocalDateTime
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.awaitSingleOrNull
import meal2.MealPlanVersion
import app.mealplan.entity.MealPlanDetails
import mealplanfetch.MealPlanFetchResult

class GetMealPlanForNotificationsCoroutine(private val useCase: GetMealPlanForNotificationsUseCase) {

    suspend operator fun invoke(scope: CoroutineScope): MealPlanFetchResult? {
        val mealPlanDraftDeferred = scope.async {
            useCase.mealPlanStore.expandLocalDraftMealPlanUsingMealSlotsFirst()
        }
        val mealPlanHistoryDeferred = scope.async {
            // subscribeOn runs the Rx fetch on the io scheduler; an empty result becomes null.
            useCase.historyRepository.getLatestMealPlan().subscribeOn(Schedulers.io()).awaitSingleOrNull()
        }
        val draft: MealPlanVersion.Draft? = mealPlanDraftDeferred.await()
        val history: MealPlanDetails? = mealPlanHistoryDeferred.await()

        // A draft newer than the last history entry takes precedence
        if (draft != null && history != null && history.updatedAt.toLocalDateTime()
                .isBefore(draft.updatedAt)
        ) return MealPlanFetchResult.Draft(draft)
        // Reached when either plan is null or history is not older, so equal timestamps choose
        // history.
        return when {
            history != null -> MealPlanFetchResult.History(history)
            draft != null -> MealPlanFetchResult.Draft(draft)
            else -> null
        }
    }
}
