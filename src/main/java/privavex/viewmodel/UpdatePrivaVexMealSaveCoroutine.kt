/*
 * A view model extension that picks the meal, copies its fields into stateFlow and then calls
 * loadMealPhoto, in that order.
 */
package privavex.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import app.galrotra.UpdatePrivaVexMealUiState
import kotlinx.coroutines.flow.update

// Restores the meal being edited and fills the initial UI state from it.
internal suspend fun UpdatePrivaVexMealViewModel.saveUpdatePrivaVexMealCoroutine() {
    // When currentMeal is null, the meal is rebuilt from saved state and stored back.
    // requireNotNull throws if the rebuild yields null.
    val meal = currentMeal ?: requireNotNull(buildEditableFromSavedState()).also { savedState["current_food_diary_meal"] = it }

    stateFlow.update { state ->
        state.copy(
            privaVexMeal = UpdatePrivaVexMealUiState.PrivaVexMealUiState(
                displayName = getMealDisplayName(),
                mealComponents = loadComponents(),
                timeFormatted = uiSupportUtils.formatShortTime(meal.localDateTime.toLocalTime()),
            ),
            commentState = UpdatePrivaVexMealUiState.Comment(TextFieldValue(meal.comment.orEmpty())),
            mealPhoto = UpdatePrivaVexMealUiState.MealPhoto(isUploadingPhoto = true),
        )
    }

    // isUploadingPhoto is already true when this call starts.
    loadMealPhoto()
}
