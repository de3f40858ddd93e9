/*
 * Conversation list screen state: flags for loading, results and emptiness, an optional error, and
 * a refresh action.
 */
package app.conversation.injection

data class PatientConversationsUiState(
    val canCreateNewConversation: Boolean,
    val isRefreshing: Boolean,
    val hasResults: Boolean,
    val isStarting: Boolean,
    val isEmpty: Boolean,
    val error: Throwable?,
    val onRefresh: () -> Unit
)
