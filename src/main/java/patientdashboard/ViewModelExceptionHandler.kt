/*
 * Coroutine exception handler bound to the dashboard view model: an uncaught failure turns
 * isRefreshing off in uiState first, then passes the exception to setError.
 */
package patientdashboard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelExceptionHandler(
    private val viewModel: PatientDashboardWidgetsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        viewModel.uiState.update { it.copy(isRefreshing = false) }
        viewModel.setError(exception)
    }
}
