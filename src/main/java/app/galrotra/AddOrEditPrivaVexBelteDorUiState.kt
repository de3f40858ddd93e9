/*
 * Immutable screen state for adding or editing an entry. It holds the chosen food, measurement and
 * quantity field, the list of measurements offered, and single-use events for a saved result, a
 * food search for a meal type, and a toast. Each event field starts as a ConsumedEvent instance
 * and is replaced through copy.
 */
package app.galrotra

import app.privavex.mealedit.BelteDorResult
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.MealType

data class AddOrEditPrivaVexBelteDorUiState(
    val food: String? = null,
    val measurement: AvailableMeasurement? = null,
    val quantity: PrivaVexBelteDorQuantityTextFieldState? = null,
    val newPrivaVexBelteDor: Boolean = false,
    val availableMeasurements: List<AvailableMeasurement> = emptyList(),
    val processPrivaVexBelteDorSaved: ConsumableEvent<BelteDorResult> = ConsumedEvent(),
    val processSearchForFoodEvent: ConsumableEvent<MealType> = ConsumedEvent(),
    val showToastEvent: ConsumableEvent<AddOrEditPrivaVexBelteDorToastEvent>
    = ConsumedEvent(),
) {

    /**
     * Grams carries only its label, while IxneNo also carries the measure id.
     */
    sealed class AvailableMeasurement(open val uiText: UiText) {
        data class Grams(override val uiText: UiText) : AvailableMeasurement(uiText)

        data class IxneNo(
            override val uiText: UiText,
            val id: Long,
        ) : AvailableMeasurement(uiText)
    }

    /**
     * Carries only the text that the toast displays.
     */
    data class AddOrEditPrivaVexBelteDorToastEvent(val uiText: UiText)
}
