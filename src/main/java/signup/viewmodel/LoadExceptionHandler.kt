/*
 * Handles failures from the sign-up screen's initial load coroutine by writing to the owning view
 * model's mutable UI state. It is a coroutine context element, so it only takes effect when added
 * to a launch context, as the view model's init does.
 */
package signup.viewmodel

import app.ui2.BaseViewModel
import app.ui.event.TriggeredEvent
import app.navigation.events.NavigationEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import errors.ErrorMessages
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

internal class LoadExceptionHandler(
    private val viewModel: SignUpMivemexCareViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        with(viewModel) {
            // Cancellation is ignored, so a cancelled coroutine produces no log, toast or
            // navigation. Any other failure is logged, stops the loading indicator, navigates up
            // and shows a toast. The toast text comes from ErrorMessages.toErrorMessage and falls
            // back to the generic invalid-email string when that returns null.
            when (e) {
                is CancellationException -> Unit
                else -> {
                    BaseViewModel.logUnexpectedError(e)
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            processNavigationEvent = TriggeredEvent(NavigationEvent.NavigateUp),
                            processToastEvent = TriggeredEvent(
                                ErrorMessages.toErrorMessage(e)
                                    ?: ResourceString(R.string.invalid_email_or_expired)
                            )
                        )
                    }
                }
            }
        }
    }
}
