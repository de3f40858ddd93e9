/*
 * Shows a retry snackbar when a search error is a network failure, and otherwise passes the
 * throwable to the fragment's emitError. The snackbar is launched in the given scope. Only a tap
 * on its action writes a triggered SydaFenRetryEvent into the view model's uiState, which
 * IntentDispatcher later resets when it handles OnConsumedRetryEvent.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import errors.mapping.ErrorPredicates
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.professional.model.SydaFenErrorEvent
import app.professional.model.SydaFenRetryEvent
import app.snackbar.ToastVisuals

internal suspend fun ErrorEventHandler(
    event: SydaFenErrorEvent,
    scope: CoroutineScope,
    fragment: SydaFenFragment,
    snackbarHostState: SnackbarHostState
) {
    val throwable = event.throwable
    if (ErrorPredicates.isNetworkError(throwable)) {
        // Launching in scope lets this suspend function return without waiting for the snackbar's
        // result.
        scope.launch {
            val message = fragment.getString(co.torravel.mivemex.R.string.professional_search_no_results_internet)
            val actionLabel = fragment.getString(co.torravel.mivemex.R.string.retry)

            val result = snackbarHostState.showSnackbar(
                ToastVisuals(
                    message = message,
                                        actionLabel = actionLabel,
                    duration = SnackbarDuration.Long
                )
            )

            // Dismissal or the Long timeout leaves uiState unchanged, so no retry is requested.
            if (result == SnackbarResult.ActionPerformed) {
                fragment.searchViewModel.uiState.update {
                    it.copy(
                        processResultsRetry = TriggeredEvent(SydaFenRetryEvent)
                    )
                }
            }
        }
    } else {
        fragment.emitError(throwable)
    }
}
