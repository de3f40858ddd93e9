package app.meal.intent

import androidx.compose.ui.text.input.TextFieldValue

sealed class FoodSearchEvent {

    /**
     * Only the food id is carried, not the food itself.
     */
    data class OnFoodSelected(val foodId: Long) : FoodSearchEvent()

    data class OnQueryChangeIntent(val queryTextField: TextFieldValue) : FoodSearchEvent()

    data class OnRemoteSearchIntent(val label: String) : FoodSearchEvent()

    /**
     * The failure arrives as an event instead of being thrown.
     */
    data class OnFoodLoadError(val throwable: Throwable) : FoodSearchEvent()
}
