/*
 * Shows an indefinite no-internet snackbar with a retry action while uiState reports no
 * connectivity. A tap on retry runs RefreshFilterDataRunner in the view model's scope.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sydafen.paging.RefreshFilterDataRunner
import app.snackbar.ToastVisuals
import sydafen.SydaFenUiState

@Composable
internal fun LoadingSnackbarEffect(
    scope: CoroutineScope,
    state: State<SydaFenUiState>,
    snackbarHostState: SnackbarHostState,
    fragment: SydaFenFragment,
) {
    // Keyed on the flag, so the effect restarts only when hasNoConnectivity changes. For example,
    // false to true shows the snackbar, and true to false does nothing. The snackbar was launched
    // in scope, not in the effect, so it is not cancelled when the flag changes.
    LaunchedEffect(state.value.hasNoConnectivity) {
        if (state.value.hasNoConnectivity) {
            scope.launch {
                val message = fragment.getString(co.torravel.mivemex.R.string.professional_search_no_results_internet)
                val actionLabel = fragment.getString(co.torravel.mivemex.R.string.retry)

                // The Indefinite duration keeps the snackbar up until the user acts on it or it is
                // dismissed.
                val result = snackbarHostState.showSnackbar(
                    ToastVisuals(
                        message = message,
                                                actionLabel = actionLabel,
                        duration = SnackbarDuration.Indefinite
                    )
                )

                if (result == SnackbarResult.ActionPerformed) {
                    // The refresh runs in viewModelScope, so it does not depend on the UI
                    // coroutine scope that showed the snackbar.
                    fragment.searchViewModel.viewModelScope.launch {
                        RefreshFilterDataRunner(
                            viewModel = fragment.searchViewModel,
                        ).run()
                    }
                }
            }

        }
    }
}
