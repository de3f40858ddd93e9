/*
 * Maps a destination picked on the care error screen to a one-shot external effect. It stores that
 * effect in the error state's processNavigationEvent. Each branch replaces only that field through
 * an atomic update. SignUpCareErrorScreen later hands the event to SignUpCareErrorEffect, which
 * signs in, opens the browser or composes an email.
 */
package signup.navigation

import app.navigation.events.ExternalEffect
import login.event.NavigationDestination
import signup.viewmodel.ErrorStateViewModel
import app.config.AppUrls
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update

class CareErrorIntentFunction(
    private val viewModel: ErrorStateViewModel
) : (NavigationDestination) -> Unit {
    override fun invoke(destination: NavigationDestination) {
        when (destination) {
            // OpenEmail is built with its default arguments, so the address comes from that type,
            // not from this class.
            NavigationDestination.ContactUs -> viewModel.errorState.update { errorState ->
                errorState.copy(
                    processNavigationEvent = TriggeredEvent(ExternalEffect.OpenEmail())
                )
            }

            NavigationDestination.SignIn -> viewModel.errorState.update { errorState ->
                errorState.copy(
                    processNavigationEvent = TriggeredEvent(ExternalEffect.GoToSignIn)
                )
            }

            NavigationDestination.ForgotMyPassword -> viewModel.errorState.update { errorState ->
                val url = AppUrls.rootUrl
                errorState.copy(
                    processNavigationEvent = TriggeredEvent(
                        ExternalEffect.OpenBrowser(
                            url
                        )
                    )
                )
            }
        }
    }
}
