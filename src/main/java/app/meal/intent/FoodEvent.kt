/*
 * Sealed set of food-entry events: two carry a payload, and three are payload-free data objects.
 */
package app.meal.intent

import androidx.compose.ui.text.input.TextFieldValue
import app.galrotra.AddOrEditPrivaVexBelteDorUiState

sealed interface FoodEvent {

    data class OnMeasurementSelected(
        val measurement: AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement
    ) : FoodEvent

    data object OnSaveFood : FoodEvent

    data object OnSelectFood : FoodEvent

    data object OnFoodNotEaten : FoodEvent

    /**
     * Holds the whole TextFieldValue, so cursor and selection travel with the text.
     */
    data class OnQuantityChange(
        val quantityTextField: TextFieldValue
    ) : FoodEvent
}
