/*
 * A request to archive or unarchive a conversation, paired with a success callback.
 */
package app.mivemex.injection

data class ToggleArchiveProfessionalConversationUiState(
    val archive: Boolean,
    val onSuccess: () -> Unit,
)
