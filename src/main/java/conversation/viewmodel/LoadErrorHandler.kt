/*
 * A coroutine exception handler that shows the failure as the network or unknown error banner. It
 * also ends status progress for the given conversation id.
 */
package conversation.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadErrorHandler(
  private val viewModel: PatientConversationViewModel,
  private val conversationId: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    viewModel.setError(exception)
    viewModel.setSelectedId(conversationId)
  }
}
