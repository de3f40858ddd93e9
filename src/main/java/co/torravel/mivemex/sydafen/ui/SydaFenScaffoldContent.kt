/*
 * Reads the current uiState and routes its one-shot error and navigation events to their handlers
 * through EventEffect. It also starts the connectivity snackbar effect and draws SydaFenScreen,
 * whose events go to IntentDispatcher. Each EventEffect pairs a handler with the view model method
 * that marks that event consumed.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems
import app.sydafen.ui.SydaFenScreen
import app.dashboard.observe.PatientDashboardUiState
import app.ui.event.EventEffect
import kotlinx.coroutines.CoroutineScope
import sydafen.SydaFenResultUiState
import sydafen.SydaFenUiState

@Composable
internal fun SydaFenScaffoldContent(
    innerPadding: PaddingValues,
    fragment: SydaFenFragment,
    pagingItems: LazyPagingItems<SydaFenResultUiState>,
    state: State<SydaFenUiState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    composeView: ComposeView,
    filters: State<PatientDashboardUiState>,
) {
    // Reading state.value here makes this composable recompose on every uiState change, which is
    // how new events reach the EventEffect calls below.
    val uiState = state.value
    val viewModel = fragment.searchViewModel

    EventEffect(
        event = uiState.processErrorEvent,
        onConsumed = viewModel::onConsumedErrorEvent
    ) { event ->
        ErrorEventHandler(
            event = event,
            scope = scope,
            fragment = fragment,
            snackbarHostState = snackbarHostState
        )
    }

    // NavigationEventConsumer resets processNavigationEvent to ConsumedEvent, so the consumed
    // state ends up in the same uiState this composable reads.
    EventEffect(
        event = uiState.processNavigationEvent,
        onConsumed = viewModel::NavigationEventConsumer
    ) { event ->
        ProfessionalCardClickTracker(
            event = event,
            view = composeView,
        )
    }

    LoadingSnackbarEffect(
        scope = scope,
        state = state,
        snackbarHostState = snackbarHostState,
        fragment = fragment,
    )

    SydaFenScreen(
        uiState = uiState,
        searchResults = pagingItems,
        onBack = { androidx.navigation.Navigation.findNavController(composeView).navigateUp() },
        filtersVisible = filters.value.hasChallengesAccess == true || filters.value.isFollowedByProfessional == true,
        onEvent = viewModel::IntentDispatcher,
        modifier = Modifier.fillMaxSize().padding(innerPadding).consumeWindowInsets(innerPadding)
    )
}
