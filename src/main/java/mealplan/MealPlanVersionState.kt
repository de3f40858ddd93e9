package mealplan

import app.mealplan.entity.MealPlanDetails
import meal2.MealPlanVersion

/**
 * Represents the different states of a meal plan version
 */
sealed interface MealPlanVersionState {
    /**
     * Represents a draft version of a meal plan
     */
    data class Draft(val draft: MealPlanVersion.Draft) : MealPlanVersionState

    /**
     * Represents a historical version of a meal plan
     */
    data class History(val history: MealPlanDetails) : MealPlanVersionState
}
