/*
 * Builds the composable content for the sign-up-with-code destination. Each composition gets a
 * Hilt view model, collects its UI state with lifecycle awareness, and renders the screen with the
 * view model's onIntent. The one-shot error and navigation events in that state go to EventEffect
 * along with the matching consume callback. An error becomes a snackbar, and a navigation event
 * becomes a call on the nav action handler.
 */
package signup.navigation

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
import app.navigation.events2.SignUpEvent
import app.snackbar.SnackbarComposables.snackbarLocal
import app.snackbar.ToastVisuals
import app.ui.event.EventEffect
import app.ui.support.UiSupportUtils
import app.form.SignUpWithCodeScreen
import kotlinx.coroutines.launch
import signup2.SignUpWithCodeViewModel

/**
 * Used as navigation destination content: the AnimatedContentScope receiver and the back stack
 * entry being shown.
 */
fun SignUpWithCodeDestination(
    modifier: Modifier
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    return {
        // The scope is tied to this composition, so snackbar coroutines launched on it are
        // cancelled when the content leaves composition.
        val scope = rememberCoroutineScope()
        val snackbarHostState = snackbarLocal.current
        val context = LocalContext.current
        val navigationHandler = LocalNavActionHandler.current
        // hiltViewModel scopes the instance to the current view model store owner, so the same
        // instance is returned across recompositions.
        val viewModel: SignUpWithCodeViewModel = hiltViewModel<SignUpWithCodeViewModel>()
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        EventEffect(state.processErrorEvent, viewModel::onConsumedErrorEvent) {
            // showSnackbar suspends until the snackbar closes, so it is launched on the remembered
            // scope instead of being called inline.
            scope.launch {
                snackbarHostState.showSnackbar(
                    ToastVisuals(
                        message = UiSupportUtils.resolveUiText(context, it.uiText)
                    )
                )
            }
        }

        EventEffect(state.processNavigationEvent, viewModel::onConsumedNavigationEvent) {
            // Each sign-up variant maps to a graph action. Integration passes the source code,
            // external id and country code. Voucher passes the source code and invitation code.
            // Family passes the company id and invitation code. Partner uses a separate partner
            // action.
            when (it) {
                is SignUpEvent.FamilyError -> navigationHandler.navigate(SignInGraph.ActionSignUpWithCodeFamilyError)
                is SignUpEvent.NavigateUp -> navigationHandler.canGoBack()
                is SignUpEvent.SignUpPatientIntegration -> navigationHandler.navigate(
                    SignInGraph.createSignUpPatientAction(
                        sourceCode = it.externalEntityId,
                        externalId = it.externalId,
                        countryCode = it.countryCode
                    )
                )

                is SignUpEvent.SignUpPatientVoucher -> navigationHandler.navigate(
                    SignInGraph.createSignUpPatientAction(
                        sourceCode = it.externalEntityId,
                        invitationI = it.invitationCode
                    )
                )

                is SignUpEvent.SignUpPartner -> navigationHandler.navigate(
                    SignInGraph.ActionSignUpPartnersToSignUpPartner(
                        sourceCode = it.externalEntityId
                    )
                )

                is SignUpEvent.SignUpFamily -> navigationHandler.navigate(
                    SignInGraph.createSignUpPatientAction(
                        companyId = it.companyId,
                        invitationI = it.invitationCode
                    )
                )
            }
        }

        // Navigate-up from the screen calls canGoBack on the same handler that serves the
        // NavigateUp event.
        SignUpWithCodeScreen(
            uiState = state,
            onIntent = viewModel::onIntent,
            onNavigateUp = { navigationHandler.canGoBack() },
            modifier = modifier
        )
    }
}
