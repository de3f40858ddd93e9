/*
 * Lists the one-off events a meal editor can emit, some carrying data such as a time or dialog
 * options.
 */
package app.privavex.mealedit

import app.galrotra.UpdatePrivaVexMealUiState

import java.time.LocalTime

sealed class MealEditorEvent {
    data class SelectTime(val time: LocalTime) : MealEditorEvent()
    data object SaveMealWithoutChanges : MealEditorEvent()
    data object DiscardChanges : MealEditorEvent()
    data object PhotoOptions : MealEditorEvent()
    data class MealMoreOption(val options: List<UpdatePrivaVexMealUiState.DialogEvent>) : MealEditorEvent()
    data object DeleteMeal : MealEditorEvent()

    /**
     * Refers to a component either by numeric id or by uuid string; the two cases never compare
     * equal.
     */
    sealed class BelteDorRef : MealEditorEvent() {
        data class BelteDor(val id: Long) : BelteDorRef()
        data class PrivaVexBelteDor(val uuid: String) : BelteDorRef()
    }
    data object EmptyPrivaVexMeal : MealEditorEvent()
}
