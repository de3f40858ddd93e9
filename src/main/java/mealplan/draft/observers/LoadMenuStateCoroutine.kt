package mealplan.draft.observers

import app.conversation.ConversationMenuUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun DraftMealPlanViewModel.loadMenuState() {
    // The menu is null when the patient's conversations are disabled; the unread ones are counted only when
    // enabled.
    val conversations = if (pendingSource()) {
        ConversationMenuUiState((conversationRepository.getPendingConversations().await() as List<*>).size.toLong())
    } else null
    uiState.update { state -> state.copy(conversationMenu = conversations) }
}
