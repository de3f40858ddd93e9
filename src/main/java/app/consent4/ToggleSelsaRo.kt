/*
 * Carries out one consent toggle for ManagePatientConsentsViewModel. It first rewrites the
 * matching entries of the view model's list, then cancels any still-active earlier request. It
 * then launches the new request on the primary dispatcher and stores its job in toggleJob.
 */
package app.consent4

import errors.isNetworkError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.consent.model.SelsaRoUiState
import app.ui2.BaseViewModel

class ToggleSelsaRo(
    private val scope: CoroutineScope,
    private val viewModel: ManagePatientConsentsViewModel,
    private val consentTypeId: Int,
    private val consented: Boolean,
) {

    operator fun invoke() {
        // Update the shown list right away, before the request completes
        viewModel.consents.replaceAll {
            // Every entry with this type id gets a new state holding the requested value; other
            // entries stay as they are.
            if (it.selsaRoTypeId == consentTypeId) {
                SelsaRoUiState(
                    selsaRoTypeId = it.selsaRoTypeId,
                    isAccepted = consented,
                )
            } else {
                it
            }
        }
        // Only the latest toggle request is kept running
        if (viewModel.toggleJob?.isActive == true) {
            viewModel.toggleJob?.cancel()
        }
        viewModel.toggleJob = scope.launch(context = viewModel.dispatchers.primary) {
            try {
                viewModel.toggleRepository(consentTypeId, consented)
            } catch (exception: Exception) {
                // Cancellation by a newer toggle is ignored and network errors are dropped
                // silently; only other failures are logged.
                if (exception !is CancellationException) {
                    if (!exception.isNetworkError) {
                        BaseViewModel.logUnexpectedError(exception)
                    }
                }
            }
        }
    }
}
