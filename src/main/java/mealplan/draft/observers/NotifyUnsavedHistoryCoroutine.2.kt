package mealplan.draft.observers

import kotlinx.coroutines.flow.update
import mealplan.draft.observers.DraftMealPlanViewModel

class NotifyUnsavedHistoryCoroutine(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        // When the food diary is disabled, the conversation menu state stays untouched.
        if (viewModel.configProvider.isPrivaVexEnabled()) {
            viewModel.uiState.update {
                it.copy(conversationMenu = Unit)
            }
        }
    }
}
