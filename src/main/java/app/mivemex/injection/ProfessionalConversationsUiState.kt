/*
 * Screen state for the conversation list; every flag defaults to false and error to null.
 */
package app.mivemex.injection

data class ProfessionalConversationsUiState(
    val canCreateNewConversation: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasResults: Boolean = false,
    val error: Throwable? = null,
    val archived: Boolean = false,
)
