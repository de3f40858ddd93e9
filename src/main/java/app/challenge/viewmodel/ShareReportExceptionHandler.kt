/*
 * Coroutine exception handler for the share-report screen. An uncaught failure turns off the
 * refreshing flag and goes to BaseViewModel.logUnexpectedError, without setting any error in the
 * UI state.
 */
package app.challenge.viewmodel

import app.ui2.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ShareReportExceptionHandler(private val viewModel: ShareReportViewModel) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key = CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.setRefreshing(isLoading = false)
        BaseViewModel.logUnexpectedError(throwable = exception)
    }
}
