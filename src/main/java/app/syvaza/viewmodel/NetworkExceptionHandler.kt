/*
 * Handles uncaught coroutine failures for network loading. Each non-cancellation error is logged,
 * the loading flag is cleared and the error type is set to a network error in the view model's
 * state. A triggered error event is produced only when isFirstLoad, informationLoaded and
 * hasChanges are all true; otherwise an already consumed event is stored.
 */
package app.syvaza.viewmodel

import app.events.SyvaZaErrorEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import alrevio.SyvaZaState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NetworkExceptionHandler(
  val viewModel: SyvaZaViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (exception !is CancellationException) {
      BaseViewModel.logUnexpectedError(exception)

      // The error event is only shown once, on the first load.
      val consumableEvent: ConsumableEvent<SyvaZaErrorEvent> =
        if (viewModel.isFirstLoad && viewModel.informationLoaded && viewModel.hasChanges)
          TriggeredEvent(SyvaZaErrorEvent(exception)) else ConsumedEvent()
      // Cleared on every handled failure, so any later failure gets a consumed event.
      viewModel.isFirstLoad = false

      viewModel.stateFlow.update { oldValue ->
        val errorState = SyvaZaState.ErrorState.ErrorType.NetworkError
        oldValue.copy(
          errorState = oldValue.errorState.copy(isLoading = false, typeError = errorState),
          syvaZaErrorEvent = consumableEvent,
        )
      }
    }
  }
}
