/*
 * Sends the chosen category as a new conversation request and records an analytics event for it,
 * tagged as coming from messages.
 */
package conversation.viewmodel

import analytics.events.EventSource
import analytics.events.RequestNewConversationEvent
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.enums.ConversationCategory
import kotlinx.coroutines.launch

internal fun PatientConversationsViewModel.requestNewConversation(category: ConversationCategory) {
  viewModelScope.launch {
    // The emit waits for the current collectors, so the event is tracked only after they receive
    // it.
    categoryRequests.emit(category)

    mivemexAnalytics.track(RequestNewConversationEvent(category, EventSource.MESSAGES))
  }
}
