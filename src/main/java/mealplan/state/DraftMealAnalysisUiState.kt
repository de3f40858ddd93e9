/*
 * Holds one meal's name, time text, recipes, energy unit and a MealInformation map whose values
 * may be null, as one immutable value.
 */
package mealplan.state

import co.torravel.mivemex.enums.MealInformation
import co.torravel.mivemex.enums.UnitOfMeasurement
import recipe.Recipes

data class DraftMealAnalysisUiState(
    val mealId: Long,
    val mealName: String,
    val lowerTime: String,
    val mealInformations: Map<MealInformation, String?>,
    val recipes: List<Recipes.Recipe>,
    val energyUnitOfMeasurement: UnitOfMeasurement
)
