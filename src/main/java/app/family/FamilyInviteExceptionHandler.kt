/*
 * Handles uncaught coroutine failures for the family invite screen. Errors other than cancellation
 * are logged and placed into the view model's invite state as a one-shot error event.
 */
package app.family

import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel
import ui.event.UiEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import app.ui2.BaseViewModel

class FamilyInviteExceptionHandler(val viewModel: FamilyInviteViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation counts as a normal stop, so it produces no log entry and no error event.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            viewModel.inviteStateFlow.update {
                it.copy(error = UiEvent(exception))
            }
        }
        // This runs for cancellation too, so a cancelled load never leaves the screen stuck
        // refreshing.
        viewModel.setRefreshing(refresh = false)
    }
}
