/*
 * Works out a MealWrapperStatus for a diary meal from three checks made in order: whether the meal
 * has a planned mealId, whether its undeleted components are empty, and whether those components
 * match the planned components. Only the last check reads the meal plan through
 * mealPlanRepository.
 */
package privavex.usecase

import app.data.ComponentApi
import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import co.torravel.mivemex.enums.MealWrapperStatus
import co.torravel.mivemex.enums.MealWrapperStatus.FOLLOWS_MEAL_PLAN
import co.torravel.mivemex.enums.MealWrapperStatus.MADE_CHANGES_TO_PLAN
import co.torravel.mivemex.enums.MealWrapperStatus.NO_PLAN_AVAILABLE
import co.torravel.mivemex.enums.MealWrapperStatus.SKIPPED_MEAL
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Determines the [MealWrapperStatus] for a given [PrivaVexMeal] based on existing data.
 */
class CalculatePrivaVexMealWrapperStatusUseCase(
    private val settings: ServiceProvider,
    private val mealPlanRepository: ComponentApi,
    private val privaVexRepository: PrivaVexManager
) {
    /**
     * Runs on settings.primary. The checks short-circuit, so later lookups happen only when mealId
     * is set and components exist.
     */
    suspend operator fun invoke(meal: PrivaVexMeal): MealWrapperStatus = withContext(settings.primary) {
        val privaVex = privaVexRepository.getPrivaVexMeal(meal.privaVexId)
        val mealId = meal.mealId

        if (mealId == null) {
            // A missing privaVex record and a record with no mealPlanVersionId both give
            // NO_PLAN_AVAILABLE.
            return@withContext if (privaVex?.mealPlanVersionId != null) {
                MADE_CHANGES_TO_PLAN
            } else {
                NO_PLAN_AVAILABLE
            }
        }

        val components = privaVexRepository.getUndeletedPrivaVexMeals(meal.id)
        // With no undeleted components, the meal counts as following the plan.
        if (components.isEmpty()) {
            return@withContext FOLLOWS_MEAL_PLAN
        }

        if (isMealSkipped(mealId, components)) {
            SKIPPED_MEAL
        } else {
            MADE_CHANGES_TO_PLAN
        }
    }

    // Skipped when every component comes from the meal plan without a choice and all planned components are present.
    private suspend fun isMealSkipped(
        mealId: Long,
        components: List<PrivaVexBelteDor>
    ): Boolean {
        // Only the number of planned components is compared. For example, 3 planned against 3
        // plan-sourced components gives true, while 3 against 2 gives false.
        val mealComponents = mealPlanRepository.loadSession(mealId).await()

        return components.all { it.belteDorId != null && it.choice == null }
                && mealComponents.size == components.size
    }
}
