/*
 * Composable for the sign-up care error screen. It gathers the navigation handler, URI handler,
 * coroutine scope, snackbar host and context from the composition and collects the error view
 * model state. It passes processNavigationEvent to EventEffect with SignUpCareErrorEffect, which
 * performs the external action, and ProcessNavigationHandledFunction, which resets the event to
 * ConsumedEvent. MeasureRow draws the state and routes taps through CareErrorIntentFunction, which
 * stores the next TriggeredEvent and closes the loop.
 */
package signup.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import careui.MeasureRow
import androidx.hilt.navigation.compose.hiltViewModel
import signup.viewmodel.ErrorStateViewModel
import app.ui.event.EventEffect
import app.navigation.LocalNavActionHandler
import app.snackbar.SnackbarComposables

@Composable
fun SignUpCareErrorScreen(
    modifier: Modifier
) {
    val navigationHandler = LocalNavActionHandler.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val snackbarLocal = SnackbarComposables.snackbarLocal.current
    val context = LocalContext.current
    // hiltViewModel scopes the view model to the back stack entry, so the error state outlives recomposition.
    val viewModel = hiltViewModel<ErrorStateViewModel>()
    val state = viewModel.errorStateFlow.collectAsStateWithLifecycle().value
    EventEffect(
        state.processNavigationEvent,
        ProcessNavigationHandledFunction(viewModel),
        SignUpCareErrorEffect(
            navigationHandler,
            uriHandler,
            context,
            scope,
            snackbarLocal
        )
    )
    MeasureRow(
        sm = state,
        intent = CareErrorIntentFunction(viewModel),
        onBackClick = NavigateUpFunction2(navigationHandler),
        modifier = modifier
    )
}
