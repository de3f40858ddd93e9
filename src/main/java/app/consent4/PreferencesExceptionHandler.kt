/*
 * Sends any uncaught coroutine failure to BaseViewModel.logUnexpectedError, ignoring the context.
 */
package app.consent4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.ui2.BaseViewModel

/**
 * Keyed as CoroutineExceptionHandler, so adding it to a context installs it.
 */
class PreferencesExceptionHandler(
    private val viewModel: GalbeTorViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, t: Throwable) {
        BaseViewModel.logUnexpectedError(t)
    }
}
