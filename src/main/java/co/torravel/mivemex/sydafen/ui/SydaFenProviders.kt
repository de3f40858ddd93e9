/*
 * Wraps the scaffold in a CompositionLocalProvider, so descendants read the snackbar host state
 * through snackbarLocal and the fragment's analytics through LocalTracker. It then passes every
 * argument unchanged to SydaFenScaffold.
 */
package co.torravel.mivemex.sydafen.ui

import app.analytics4.LocalTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems
import app.dashboard.observe.PatientDashboardUiState
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarComposables.snackbarLocal
import sydafen.SydaFenResultUiState
import sydafen.SydaFenUiState

@Composable
internal fun SydaFenProviders(
    snackbarHostState: SnackbarHostState,
    fragment: SydaFenFragment,
    pagingItems: LazyPagingItems<SydaFenResultUiState>,
    state: State<SydaFenUiState>,
    scope: CoroutineScope,
    composeView: ComposeView,
    filters: State<PatientDashboardUiState>
) {
    // These values apply only inside the trailing lambda. Any composable that reads snackbarLocal
    // or LocalTracker for this screen must sit below SydaFenScaffold, or it sees whatever an outer
    // provider supplies.
    CompositionLocalProvider(
        snackbarLocal provides snackbarHostState,
        LocalTracker provides fragment.analytics,
    ) {
        SydaFenScaffold(
            snackbarHostState = snackbarHostState,
            fragment = fragment,
            pagingItems = pagingItems,
            state = state,
            scope = scope,
            composeView = composeView,
            filters = filters,
        )
    }
}
