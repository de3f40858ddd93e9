/*
 * This is the Rx success callback for archiving. It ignores the returned conversation and
 * invalidates the current paging source, so the list reloads.
 */
package conversation.viewmodel

import conversation.ConversationEntity
import io.reactivex.rxjava3.functions.Consumer

class ArchiveSuccessConsumer(
  private val viewModel: ProfessionalConversationsViewModel
) : Consumer<ConversationEntity> {

  override fun accept(value: ConversationEntity) {
    viewModel.pagingHolder.pagingSource.invalidate()
  }
}
