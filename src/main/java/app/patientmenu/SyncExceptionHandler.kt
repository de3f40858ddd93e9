/*
 * Coroutine exception handler for a coroutine that carries it in its context: when that coroutine
 * fails with an uncaught exception, it collapses the view model's menu items and passes the
 * exception to the view model's load-error handling.
 */
package app.patientmenu

import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SyncExceptionHandler(
    val viewModel: PatientMenuViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.setMenuItemsExpanded(false)
        viewModel.handleLoadError(exception)
    }
}
