/*
 * Catches failures from loading the patient. It ignores cancellation and logs any other error. It
 * then clears isStarting and raises processErrorEvent with the exception, which stays set until
 * the screen calls onProcessErrorHandled.
 */
package changeemail.viewmodel

import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class GeneralErrorHandler(
  private val viewModel: ChangeEmailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    when (exception) {
      is CancellationException -> return
      else -> BaseViewModel.logUnexpectedError(exception)
    }
    viewModel.mutableUiState.update {
      it.copy(
        isStarting = false,
        processErrorEvent = TriggeredEvent(exception)
      )
    }
  }
}
