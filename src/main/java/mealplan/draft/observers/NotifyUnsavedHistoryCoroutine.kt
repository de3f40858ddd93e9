/*
 * Sets a one-shot unsaved-history signal in uiState only when the config value use case returns
 * true; the extension function just builds this class and invokes it.
 */
package mealplan.draft.observers

import kotlinx.coroutines.flow.update

internal suspend fun DraftMealPlanViewModel.notifyUnsavedHistoryCoroutine() {
    NotifyUnsavedHistoryCoroutine(this)()
}

class NotifyUnsavedHistoryCoroutine(private val viewModel: mealplan.draft.observers.DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        // When the flag is off, no unsaved-history message is raised.
        if (viewModel.getConfigValueUseCase()) {
            viewModel.uiState.update {
                it.copy(notifyAboutUnsavedHistory = Unit)
            }
        }
    }
}
