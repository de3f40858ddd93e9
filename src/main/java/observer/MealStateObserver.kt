package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.NavController
import app.privavex.mealedit.MealEditorAction

/**
 * Closes the diary meal editor with its result, on the fragment's own nav controller: a saved or
 * skipped meal leaves "has_changes" true for the screen below (the diary's day reloads), a
 * canceled one false.
 */
class MealStateObserver(
    private val navController: NavController,
) : DefaultLifecycleObserver, (MealEditorAction.FoodSearchResult) -> Unit {

    override fun invoke(result: MealEditorAction.FoodSearchResult) {
        val changed = result is MealEditorAction.FoodSearchResult.Success ||
            result is MealEditorAction.FoodSearchResult.Skipped
        navController.previousBackStackEntry?.savedStateHandle?.set("has_changes", changed)
        navController.popBackStack()
    }
}
