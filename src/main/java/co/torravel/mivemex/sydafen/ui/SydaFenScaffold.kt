/*
 * Lays out the screen as a Material3 Scaffold. SydaFenContent fills the snackbar host slot, and
 * SydaFenScaffoldContent is the body, receiving the scaffold's inner padding along with every
 * other argument.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems
import app.dashboard.observe.PatientDashboardUiState
import kotlinx.coroutines.CoroutineScope
import modifiers.scaffoldModifier
import sydafen.SydaFenResultUiState
import sydafen.SydaFenUiState

@Composable
internal fun SydaFenScaffold(
    snackbarHostState: SnackbarHostState,
    fragment: SydaFenFragment,
    pagingItems: LazyPagingItems<SydaFenResultUiState>,
    state: State<SydaFenUiState>,
    scope: CoroutineScope,
    composeView: ComposeView,
    filters: State<PatientDashboardUiState>
) {
    Scaffold(
        snackbarHost = { SydaFenContent(snackbarHostState) },
        modifier = Modifier.scaffoldModifier(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { innerPadding ->
            SydaFenScaffoldContent(
                innerPadding = innerPadding,
                fragment = fragment,
                pagingItems = pagingItems,
                state = state,
                scope = scope,
                snackbarHostState = snackbarHostState,
                composeView = composeView,
                filters = filters,
            )
        }
    )
}
