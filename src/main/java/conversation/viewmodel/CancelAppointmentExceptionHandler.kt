/*
 * A coroutine exception handler for appointment actions. It shows the error banner and sets
 * stopMessageStatusProgress to the given conversation id, so that message's progress ends even
 * when the action fails.
 */
package conversation.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CancelAppointmentExceptionHandler(
  private val viewModel: PatientConversationViewModel,
  private val conversationId: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    viewModel.setError(exception)
    viewModel.setSelectedId(conversationId)
  }
}
