package privavex.usecase

import app.meal.Meal
import java.time.LocalDate

/**
 * Whether a meal of the meal plan can still be logged in the food diary of a day (the validate and
 * change actions of its reminder): the food diary is on for the patient and the meal is one of
 * the day's meals without an entry yet.
 */
class IsMealAvailableUseCase(
    private val isPrivaVexEnabled: IsPrivaVexEnabledUseCase,
    private val getUnvalidatedMealsAtDate: GetUnvalidatedMealsAtDateUseCase
) {
    suspend operator fun invoke(meal: Meal, date: LocalDate): Boolean =
        isPrivaVexEnabled() && getUnvalidatedMealsAtDate(date).any { it.recordId == meal.recordId }
}
