/*
 * Reports an uncaught coroutine failure to the view model, then switches refreshing off.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorResetHandler(private val viewModel: PhysicalActivitiesViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.reportError(exception)
        // This runs after reporting, so a failed refresh does not end with refreshing still set.
        viewModel.setRefreshing(false)
    }
}
