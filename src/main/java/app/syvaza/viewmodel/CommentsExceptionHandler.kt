/*
 * Acts as the coroutine exception handler for comment loading. A failure other than cancellation
 * is logged, and the view model's state flow is then updated in one step. That step attaches a
 * newly triggered error event and recomputes the comments section's button from the comments
 * already present.
 */
package app.syvaza.viewmodel

import app.ui.event.TriggeredEvent
import app.events.SyvaZaErrorEvent
import app.ui2.BaseViewModel
import alrevio.SyvaZaState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CommentsExceptionHandler(
  val viewModel: SyvaZaViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Cancellation is normal coroutine shutdown, so it is neither logged nor turned into an error
    // event.
    if (exception !is CancellationException) {
      BaseViewModel.logUnexpectedError(exception)

      viewModel.stateFlow.update { state ->
        val consumableEvent = TriggeredEvent(SyvaZaErrorEvent(exception))

        // Without any loaded comment the button is hidden after a failure.
        val comments = state.comments?.let { commentsState ->
          commentsState.copy(
            section = commentsState.section?.let { section ->
              section.copy(
                comments = section.comments,
                buttonState = if (section.comments.isEmpty()) {
                  SyvaZaState.CommentsState.Section.ButtonState.Hidden
                } else {
                  SyvaZaState.CommentsState.Section.ButtonState.Visible
                },
              )
            }
          )
        }

        // errorState is left as it was, and a null comments state or null section stays null.
        state.copy(
          comments = comments,
          syvaZaErrorEvent = consumableEvent,
        )
      }
    }
  }
}
