/*
 * Coroutine exception handler for the challenges screen. On any uncaught failure it resets the
 * starting and syncing flags, then passes the exception to the view model's setError.
 */
package app.challenge.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class ChallengesExceptionHandler(private val viewModel: ChallengesViewModel) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key = CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The saved-state flag is cleared along with the UI flags, so the saved state and the UI
        // state agree that starting has ended.
        viewModel.savedStateHandle["is_starting"] = false
        viewModel.uiState.update {
            it.copy(
                isSyncing = false,
                starting = false
            )
        }
        viewModel.setError(t = exception)
    }
}
