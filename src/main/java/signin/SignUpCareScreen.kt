/*
 * Hosts the care sign-up form on its Hilt view model and turns the view model's one-shot events
 * into effects. A toast event becomes a snackbar, and a navigation event becomes a call on the
 * navigation handler. Each event is reported back as consumed through the view model's callback,
 * so it is not handled twice. The form's intents go straight to onIntent.
 */
package signin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.navigation.events.NavigationEvent
import app.snackbar.SnackbarComposables.snackbarLocal
import app.snackbar.ToastVisuals
import app.ui.event.EventEffect
import app.ui.event.NavigationEventEffect
import app.ui.support.UiSupportUtils.resolveUiText
import kotlinx.coroutines.launch
import signup.navigation.SignInGraph
import signup.viewmodel.SignUpMivemexCareViewModel
import app.ui.detail.SignUpCareScreen as SignUpCareContent

/**
 * The sign-in's care destination: a company's member picks the company and gives the work email;
 * a valid one opens the patient's sign-up for that company, a refused one the care error screen.
 */
class SignUpCareScreen(private val modifier: Modifier) {
    /**
     * The scope and the back stack entry come from the navigation call and are not read here.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: SignUpMivemexCareViewModel = hiltViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler = LocalNavActionHandler.current
        val snackbarHostState = snackbarLocal.current
        val context = LocalContext.current
        // showSnackbar suspends, so it runs in this scope, which is cancelled when the screen
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // The toast's UiText is resolved against the current context before it is shown.
        EventEffect(state.processToastEvent, viewModel::onConsumedToastEvent) { text ->
            coroutineScope.launch { snackbarHostState.showSnackbar(ToastVisuals(resolveUiText(context, text))) }
        }
        NavigationEventEffect(state.processNavigationEvent, viewModel::onConsumedNavigationEvent) { event ->
            when (event) {
                NavigationEvent.NavigateUp -> navHandler.canGoBack()
                is NavigationEvent.SignUpPatient ->
                    navHandler.navigate(SignInGraph.createSignUpPatientAction(companyId = event.companyId, email = event.email))
                is NavigationEvent.ErrorScreen -> navHandler.navigate(SignInGraph.ActionSignUpCareError(event.errorCode))
            }
        }
        // Back from the form makes the same canGoBack call as the NavigateUp event.
        SignUpCareContent(
            uiState = state,
            onIntent = viewModel::onIntent,
            onBack = { navHandler.canGoBack() },
            modifier = modifier,
        )
    }
}
