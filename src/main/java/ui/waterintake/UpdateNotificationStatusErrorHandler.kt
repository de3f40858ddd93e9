/*
 * Handles uncaught coroutine failures for the view model. It logs the error and then emits the
 * retry signal, so the dialog still closes after a failed update.
 */
package ui.waterintake

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class UpdateNotificationStatusErrorHandler(private val viewModel: DisableWaterIntakeNotificationsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        BaseViewModel.logUnexpectedError(exception)
        // handleException cannot suspend, so the suspending emit runs in a new coroutine on the
        // view model's scope.
        viewModel.viewModelScope.launch {
            viewModel.retryTrigger.emit(Unit)
        }
    }
}
