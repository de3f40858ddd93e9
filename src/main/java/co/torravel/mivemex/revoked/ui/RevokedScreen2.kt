/*
 * Builds the revoked screen as a Scaffold that hosts a snackbar and takes its state from a Hilt
 * view model. Toast events become snackbar messages, and navigation events call the fragment's
 * navigation. The same SnackbarHostState is shown by the Scaffold and also provided to
 * descendants, so every part of this screen uses one host.
 */
package co.torravel.mivemex.revoked.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.event.EventEffect
import genericevent.GenericEventEffect
import kotlinx.coroutines.CoroutineScope
import app.di.fragment.RevokedViewModel
import revokedcontent.ScreenContent
import snackbar.LocalComposeSnackbarHostState

@Composable
fun RevokedScreen(
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    composeView: ComposeView,
    fragment: RevokedFragment
) {
    // Descendants such as ScreenContent can read this host through the composition local rather
    // than taking it as a parameter.
    CompositionLocalProvider(LocalComposeSnackbarHostState provides snackbarHostState) {
        // The insets are zero and there is no top or bottom bar, so paddingValues adds no
        // system-bar padding.
        Scaffold(
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { paddingValues ->
            val viewModel = hiltViewModel<RevokedViewModel>()
            val uiState = viewModel.uiState

            uiState.processToastEvent.GenericEventEffect(viewModel::onShowToastHandled) { uiText ->
                showUiTextToast(uiText, scope, composeView, snackbarHostState)
            }

            app.ui.event.EventEffect(uiState.processNavigationEvent, viewModel::onProcessNavigationEventHandled) {
                // Navigation goes through the fragment, with the ComposeView passed in.
                fragment.handleNavigation(composeView)
            }

            ScreenContent(
                uiState = uiState,
                onIntent = viewModel::onIntent,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
