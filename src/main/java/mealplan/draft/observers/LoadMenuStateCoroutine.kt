package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanViewModel
import conversations.ConversationMenu
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

internal suspend fun DraftMealPlanViewModel.loadMenuState() {
    // The menu is null when the pending source is disabled; conversations are fetched only when
    // enabled.
    val conversations = if (pendingSource.isEnabled().await()) {
        ConversationMenu(conversationRepository.getPendingConversations().await())
    } else null
    uiState.update { state -> state.copy(conversationMenu = conversations) }
}
