package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanViewModel
import kotlinx.coroutines.flow.update

/**
 * Started by checkForUpdatesCoroutine after a sync reports updates.
 */
internal suspend fun DraftMealPlanViewModel.notifyUnsavedHistoryCoroutine() {
    mealPlanManager.notifyUnsavedHistory()
}

class NotifyUnsavedHistoryCoroutine(private val viewModel: mealplan.draft.observers.DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        // When the food diary is disabled, the conversation menu state stays untouched.
        if (viewModel.configProvider.isPrivaVexEnabled()) {
            viewModel.uiState.update {
                it.copy(conversationMenu = Unit)
            }
        }
    }
}
