/*
 * Immutable UI state for a meal-editing screen, grouping the meal's display text and components,
 * the comment text field and the photo status. One-shot navigation, error and dialog events travel
 * as consumable events, alongside saving and starting flags. Components come in two kinds, each
 * bound to a theme color that is resolved only during composition. Dialog events pair each warning
 * with a fixed string resource.
 */
package app.galrotra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.privavex.mealedit.MealEditorAction
import app.privavex.mealedit.MealEditorEvent
import app.privavex.mealedit.UpdatePrivaVexMealErrorEvent
import app.theme.AppTheme
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.UiText

/**
 * All events default to an already-consumed value, and starting defaults to true, so a freshly
 * built state holds no pending event and reads as still starting.
 */
data class UpdatePrivaVexMealUiState(
    val privaVexMeal: PrivaVexMealUiState = PrivaVexMealUiState(),
    val commentState: Comment = Comment(),
    val mealPhoto: MealPhoto = MealPhoto(),

    // events
    val processNavigationEvent: ConsumableEvent<MealEditorAction> = ConsumedEvent(),
    val processErrorEvent: ConsumableEvent<UpdatePrivaVexMealErrorEvent> = ConsumedEvent(),
    val processDialogEvent: ConsumableEvent<MealEditorEvent> = ConsumedEvent(),
    val selectedPhotoMethodEvent: Event = Event.Consumed,

    val saving: Boolean = false,
    val starting: Boolean = true
) {
    data class PrivaVexMealUiState(
        val displayName: String = "",
        val timeFormatted: String = "",
        val mealComponents: List<Component> = emptyList(),
        )

    /**
     * Each subclass passes its name to the base and also keeps its own private copy that its
     * getName override returns; both hold the same value.
     */
    sealed class Component(
        private val name: String,
        val color: ItemColor
    ) {
        open fun getName(): String = name

        /**
         * id is non-null here, and this kind is always colored FollowPlan.
         */
        data class BelteDor(
            val id: Long,
            private val name: String
        ) : Component(name, ItemColor.FollowPlan) {
            override fun getName() = name
        }

        /**
         * id may be null, while uuid is always present; this kind is always colored Changed.
         */
        data class PrivaVexBelteDor(
            val id: Long?,
            val uuid: String,
            private val name: String
        ) : Component(name, ItemColor.Changed) {
            override fun getName() = name
        }
    }

    /**
     * color() is composable because it reads AppTheme.colors, so it can only be called from
     * composable code.
     */
    sealed class ItemColor {
        data object FollowPlan : ItemColor() {
            @Composable
            override fun color() = AppTheme.colors.primary
        }

        data object Changed : ItemColor() {
            @Composable
            override fun color() = AppTheme.colors.secondary
        }

        @Composable
        abstract fun color(): Color
    }

    sealed class DialogEvent(val text: UiText) {
        data object NotFollowed :
            DialogEvent(ResourceString(R.string.food_diary_meal_not_logged_warning))
        data object UpdateTime : DialogEvent(ResourceString(R.string.update_meal_start_time_warning))
        data object AddFood : DialogEvent(ResourceString(R.string.add_food_from_meal_warning))
        data object RestoreOriginalMeal :
            DialogEvent(ResourceString(R.string.food_diary_meal_restore_original_warning))
        data object DeletePrivaVexMeal :
            DialogEvent(ResourceString(R.string.delete_food_diary_meal_warning))
    }

    /**
     * isLoading starts true and uri null until a photo is known.
     */
    data class MealPhoto(
        val uri: String? = null,
        val isUploadingPhoto: Boolean = false,
        val isLoading: Boolean = true,
    )

    @Stable
    data class Comment(
        val textFieldValue: TextFieldValue = TextFieldValue(),
    )
}
