/*
 * Persists the current meal by running CreateOrUpdatePrivaVexMealCoroutine on the repository's
 * primary dispatcher. Back on the caller's context, it then logs the result, calls userSession for
 * the PrivaVex goal and posts a Success effect.
 */
package privavex.viewmodel

import app.privavex.mealedit.MealEditorAction
import challenge.GoalType
import privavex.usecase.CreateOrUpdatePrivaVexMealCoroutine
import kotlinx.coroutines.withContext

internal class SavePrivaVexMealCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
) {
    suspend fun run() {
        val editable = requireNotNull(viewModel.currentMeal)
        // If this throws, no tracking, session call or effect follows.
        val result = withContext(
            viewModel.measureRepository.dispatcherProvider.primary
        ) {
            CreateOrUpdatePrivaVexMealCoroutine(
                viewModel.measureRepository,
                editable
            ).run()
        }

        viewModel.trackSavePrivaVex(result)

        viewModel.userSession(GoalType.PrivaVex)
        viewModel.postEffect(MealEditorAction.FoodSearchResult.Success)
    }

}
