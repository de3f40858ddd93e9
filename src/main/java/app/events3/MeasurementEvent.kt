/*
 * Input events for the body-measurement onboarding step, each also an OnboardingEvent. Height
 * comes either as one field or as a foot-and-inch pair. Weight, weight goal and the unit choices
 * each have their own event.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.enums.UnitOfMeasurement

sealed interface MeasurementEvent : OnboardingEvent {
    /**
     * Nesting lets a handler match all height input as one case, then branch on which of the two
     * forms arrived.
     */
    sealed class HeightInputEvent : MeasurementEvent {
        data class Default(val heightTextFieldValue: TextFieldValue) :
            HeightInputEvent()

        data class FootAndInch(
            val footTextFieldValue: TextFieldValue,
            val inchTextFieldValue: TextFieldValue
        ) : HeightInputEvent()
    }

    /**
     * This OnNext is separate from SelectionEvent.OnNext, and nesting keeps the two names from
     * clashing.
     */
    data object OnNext : MeasurementEvent
    data class OnWeightChanged(val weightTextFieldValue: TextFieldValue) : MeasurementEvent
    data class OnWeightUnitOfMeasurementChanged(val selectedWeightUnitOfMeasurement: UnitOfMeasurement) :
        MeasurementEvent

    data class OnLengthUnitOfMeasurementChanged(val selectedLengthUnitOfMeasurement: UnitOfMeasurement) :
        MeasurementEvent

    data class OnWeightGoalChanged(val weightGoalTextFieldValue: TextFieldValue) :
        MeasurementEvent
}
