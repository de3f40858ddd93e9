/*
 * Turns each page of conversations into list item UI state, one item per conversation. The wrapper
 * is cold: each call to collect subscribes to the upstream paging flow and passes every PagingData
 * it emits through a mapping collector. Each item reads its fields from the conversation and its
 * last message. Its open callback sends the conversation id to the view model's mark-read stream,
 * so opening is linked to the view model's shared flows.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import app.conversation.injection.PatientConversationItemUiState
import app.database.DateTimeUtils
import conversation.PatientConversationWithProfessional
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConversationsFlow(
  private val upstream: Flow<PagingData<PatientConversationWithProfessional>>,
  private val viewModel: PatientConversationsViewModel,
) : Flow<PagingData<PatientConversationItemUiState>> {
  override suspend fun collect(
    collector: FlowCollector<PagingData<PatientConversationItemUiState>>
  ) {
    upstream.collect(Collector(collector, viewModel))
  }

  /**
   * Receives one upstream PagingData at a time and emits its mapped copy downstream before the
   * next one arrives.
   */
  private class Collector(
    private val collector: FlowCollector<PagingData<PatientConversationItemUiState>>,
    private val viewModel: PatientConversationsViewModel,
  ) : FlowCollector<PagingData<PatientConversationWithProfessional>> {
    override suspend fun emit(value: PagingData<PatientConversationWithProfessional>) {
      with(value) {
        collector.emit(
          map {
            val professional = it.conversation
            val lastMessage = it.lastMessage

            PatientConversationItemUiState(
              id = professional.conversationId,
              subject = professional.subject,
              dateTime = DateTimeUtils.toLocalDateTime(lastMessage.updatedAt).truncatedTo(ChronoUnit.MINUTES),
              category = professional.category,
              isRead = professional.read,
              hasAttachment = lastMessage.hasAttachment(),
              body = lastMessage.body,
              isTemporary = professional.isTemporary,
              hasTemporaryMessages = professional.queryMessages().isNotEmpty(),
              createdBy = lastMessage.getSenderType(),
              onOpenConversation = {
                viewModel.viewModelScope.launch {
                  viewModel.markReadRequests.emit(professional.conversationId)
                }
              },
            )
          }
        )
      }
    }
  }
}
