/*
 * Emits one refresh event and waits until the current refreshFlow collectors take it.
 */
package conversation.viewmodel

internal suspend fun ProfessionalConversationsViewModel.refreshConversations() {
  refreshEvents.emit(Unit)
}
