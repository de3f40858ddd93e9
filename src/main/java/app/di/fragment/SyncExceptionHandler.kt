/*
 * Turns failures of the subscription sync coroutine into UI state on the RevokedViewModel it
 * holds, always clearing the loading flag and posting a toast event. Because it is both a
 * coroutine context element and a CoroutineExceptionHandler, syncSubscription can pass it straight
 * to launch.
 */
package app.di.fragment

import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.revoked.data.exception.SubscriptionSyncException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SyncExceptionHandler(
	private val viewModel: RevokedViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		// Cancellation is skipped, so a view model cleared mid-sync changes no state.
		if (exception !is CancellationException) {
			// A sync-specific failure also disables the sync option and shows the exception's own
			// message, or the generic service error text when the message is null.
			if (exception is SubscriptionSyncException) {
				viewModel.uiState = viewModel.uiState.copy(
					syncGympassSubscriptionUiState = viewModel.uiState.syncGympassSubscriptionUiState?.copy(
						isLoading = false,
						enabled = false
					),
					processToastEvent = TriggeredEvent(
						exception.message?.let { StringUiText(it) } ?: ResourceString(R.string.service_error_title)
					),
				)
			} else {
				// Any other failure is logged and leaves the option enabled, so the user can try
				// again.
				BaseViewModel.logUnexpectedError(exception)
				viewModel.uiState = viewModel.uiState.copy(
					syncGympassSubscriptionUiState = viewModel.uiState.syncGympassSubscriptionUiState?.copy(
						isLoading = false
					),
					processToastEvent = TriggeredEvent(ResourceString(R.string.service_error_title)),
				)
			}
		}
	}
}
