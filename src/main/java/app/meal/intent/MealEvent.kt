/*
 * Sealed meal-creation events: a chosen LocalTime, a chosen MealType, and a payload-free request
 * to create the meal.
 */
package app.meal.intent

import co.torravel.mivemex.enums.MealType
import java.time.LocalTime

sealed class MealEvent {

    data class OnTimeUpdated(val time: LocalTime) : MealEvent()

    data object OnCreateNewMeal : MealEvent()

    data class OnMealTypeSelected(val mealType: MealType) : MealEvent()
}
