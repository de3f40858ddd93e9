/*
 * State for creating a meal: a starting flag that defaults to true, a time, meal type options with
 * the selected one, and a single-use navigation event.
 */
package app.galrotra

import app.privavex.mealedit.CreatePrivaVexMealEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.enums.MealType
import java.time.LocalTime

/**
 * The time default calls LocalTime.now() on each construction that omits time.
 */
data class CreatePrivaVexMealUiState(
    val starting: Boolean = true,
    val time: LocalTime = LocalTime.now(),
    val options: List<PrivaVexMealTypeOption> = emptyList(),
    val selectedOption: PrivaVexMealTypeOption? = null,
    val processNavigationEvent: ConsumableEvent<CreatePrivaVexMealEvent> =
    ConsumedEvent(),
) {

    data class PrivaVexMealTypeOption(val mealType: MealType, val name: String)
}
