package app.splash

import ui.event.UiEvent
import kotlinx.coroutines.flow.update

/**
 * Removes any valid existing account first, then emits a sign-in deep-link event carrying the
 * token.
 */
suspend fun SplashViewModel.handleToken(token: String) {
    if (existsValidAccount()) {
        accountManager.removeAccount()
    }

    uiState.update { it.copy(openSessionEvent = UiEvent(SplashUiState.DeepLink.SignIn(token))) }
}
