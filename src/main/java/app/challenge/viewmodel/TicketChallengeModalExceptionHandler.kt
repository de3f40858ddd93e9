/*
 * Handles failures from coroutines that use it as their exception handler for the ticket challenge
 * modal view model, and closes that modal on any real error.
 */
package app.challenge.viewmodel

import app.ui2.BaseViewModel
import ui.event.UiEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class TicketChallengeModalExceptionHandler(
  private val viewModel: TicketChallengeModalViewModel,
) : AbstractCoroutineContextElement(
  key = CoroutineExceptionHandler.Key,
), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Cancellation is normal shutdown. Any other error is logged and the modal is dismissed.
    if (exception !is CancellationException) {
      BaseViewModel.logUnexpectedError(exception)
      // Writes a new dismissEvent into the modal's uiState so that observers of that state can
      // close it.
      viewModel.uiState.update {
        it.copy(dismissEvent = UiEvent.empty())
      }
    }
  }
}
