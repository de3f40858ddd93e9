package app.conversation

/**
 * UI state for the conversation menu. The unread count is a Long.
 */
data class ConversationMenuUiState(
    val unreadConversations: Long
)
