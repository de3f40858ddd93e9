/*
 * Sealed tree of meal-editing events, grouped into comment, meal-detail and photo branches, plus
 * top-level data objects for save, skip, follow, discard, navigate-up and dialog consumption. Each
 * branch is sealed too, so a handler can match a whole group, such as PhotoEvent, before switching
 * on its members.
 */
package app.meal.intent

import androidx.compose.ui.text.input.TextFieldValue
import app.galrotra.UpdatePrivaVexMealUiState
import java.time.LocalTime

sealed class MealEditEvent {

    sealed class CommentEvent : MealEditEvent() {

        data class OnTextFieldStateChange(val commentTextField: TextFieldValue) : CommentEvent()
    }

    sealed class MealDetailEvent : MealEditEvent() {

        data class OnMealTimeUpdated(val time: LocalTime) : MealDetailEvent()

        /**
         * Click and long click carry the same Component type, so only the event class tells them
         * apart.
         */
        data class OnBelteDorClick(val item: UpdatePrivaVexMealUiState.Component) : MealDetailEvent()

        data class OnBelteDorLongClick(val item: UpdatePrivaVexMealUiState.Component) : MealDetailEvent()

        data class OnMealOptionSelected(val option: UpdatePrivaVexMealUiState.DialogEvent) : MealDetailEvent()

        data object OnMealMoreButtonSelected : MealDetailEvent()

        data object OnMealAddButtonSelected : MealDetailEvent()

        data object OnDeleteMeal : MealDetailEvent()

        /**
         * Identifies components in two ways: BelteDor by a Long id, and PrivaVexBelteDor by a
         * String uuid.
         */
        sealed class ComponentEvent : MealDetailEvent() {

            data class BelteDor(val id: Long) : ComponentEvent()

            data class PrivaVexBelteDor(val uuid: String) : ComponentEvent()
        }
    }

    sealed class PhotoEvent : MealEditEvent() {

        data object OnPhotoAddButtonSelected : PhotoEvent()

        /**
         * Carries the photo location as a plain String rather than a parsed Uri.
         */
        data class OnPhotoOpenSelected(val uri: String) : PhotoEvent()

        data object OnPhotoOptionsSelected : PhotoEvent()

        data object OnPhotoDeleteButtonSelected : PhotoEvent()
    }

    data object OnSave : MealEditEvent()

    data object OnMealSkipped : MealEditEvent()

    data object OnMealFollowed : MealEditEvent()

    data object OnMealDiscarded : MealEditEvent()

    data object OnNavigateUp : MealEditEvent()

    data object OnDialogEventConsumed : MealEditEvent()
}
