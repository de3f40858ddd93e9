/*
 * Sealed food-search events: selecting a food by its numeric id, editing the query, starting a
 * remote search by label, and reporting a load failure.
 */
package app.meal.intent

import androidx.compose.ui.text.input.TextFieldValue

sealed class FoodSearchEvent {

    data class FoodSelected(val foodId: Long) : FoodSearchEvent()

    data class QueryChangeIntent(val queryTextField: TextFieldValue) : FoodSearchEvent()

    data class RemoteSearchIntent(val label: String) : FoodSearchEvent()

    data class FoodLoadError(val throwable: Throwable) : FoodSearchEvent()
}
