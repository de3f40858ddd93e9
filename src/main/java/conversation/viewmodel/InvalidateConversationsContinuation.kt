/*
 * Invalidates the holder's current paging source so the conversation list reloads.
 */
package conversation.viewmodel

internal suspend fun ProfessionalConversationsViewModel.invalidateConversations() {
  pagingHolder.pagingSource.invalidate()
}
