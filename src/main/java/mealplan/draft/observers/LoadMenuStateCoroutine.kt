package mealplan.draft.observers

import app.conversation.ConversationMenuUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun DraftMealPlanViewModel.loadMenuState() {
    // The menu is null when the pending source is disabled; conversations are fetched only when
    // enabled.
    val conversations = if (pendingSource.isEnabled().await()) {
        ConversationMenuUiState(conversationRepository.getPendingConversations().await())
    } else null
    uiState.update { state -> state.copy(conversationMenu = conversations) }
}
