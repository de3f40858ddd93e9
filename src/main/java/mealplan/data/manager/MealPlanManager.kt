package mealplan.data.manager

import java.time.LocalDateTime
import java.time.OffsetDateTime
import meal2.Meal
import meal2.MealPlanVersion

/**
 * The patient's meal plan as the notification, settings and water intake jobs read it.
 */
interface MealPlanManager {

    suspend fun isMealPlanNotificationsEnabled(): Boolean

    suspend fun observeMealPlanNotificationsEnabled(): Boolean

    suspend fun setNotificationsEnabled(enabled: Boolean)

    /** The stored draft meal plan, or null when there is none. */
    suspend fun expandLocalDraftMealPlanUsingMealSlotsFirst(): MealPlanVersion.Draft?

    /** The position of the meal among the meals of its type, or null when it is not stored. */
    suspend fun getIndexIgnoringMealsMissingEntry(mealId: Long): Int?

    suspend fun getLocalMeal(mealId: Long): Meal?

    /** The meals of the current meal plan version, in the order of the day. */
    suspend fun getMealsForDailyPrivaVex(): List<Meal>

    suspend fun getMealPlanLocalTime(): LocalDateTime?

    suspend fun getMealPlanRemoteTime(mealPlanId: Long): OffsetDateTime?
}
