/*
 * Navigates to the food search route, passing the given meal type's code as its mealTypeId query
 * argument.
 */
package app.bundle

import app.navigation.NavActionHandler
import co.torravel.mivemex.enums.MealType

class NavigateToEditComponentOnMealType(private val navigator: NavActionHandler) {
    suspend fun invoke(mealType: MealType) {
        navigator.navigate(UpdatePrivaVexMealGraph.ActionEditPrivaVexBelteDorToSearchFood(mealType))
    }
}
