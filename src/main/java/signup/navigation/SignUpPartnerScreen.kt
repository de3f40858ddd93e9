/*
 * Hosts the partner sign-up screen. It collects the view model's state, shows pending error events
 * as snackbars and carries out pending navigation events. Action clicks from the content arrive as
 * URLs whose host names an ExternalEntityAction. The matching branch writes a TriggeredEvent into
 * the view model's state, and the navigation effect then picks that event up from the collected
 * state. Each effect is paired with its own onConsumed callback object built around the view
 * model.
 */
package signup.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.events.ClickPartnerAction
import app.form.SignUpPartnerScreen as SignUpPartnerScreenContent
import app.navigation.LocalNavActionHandler
import app.navigation.events2.SignUpNavigation
import app.snackbar.ToastVisuals
import app.snackbar.SnackbarComposables.snackbarLocal
import app.ui.event.ConsumedEvent
import app.ui.event.EventEffect
import app.ui.event.TriggeredEvent
import app.ui.event.NavigationEventEffect
import app.ui.support.UiSupportUtils.resolveUiText
import app.ui.textfield.openUriSafely
import co.torravel.mivemex.enums.ExternalEntityAction
import app.events3.ActionEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import signup2.SignUpPartnerViewModel

@Composable
internal fun SignUpPartnerScreen(modifier: Modifier) {
  val viewModel: SignUpPartnerViewModel = hiltViewModel()
  val navHandler = LocalNavActionHandler.current
  val uriHandler = LocalUriHandler.current
  val snackbarController = snackbarLocal.current
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  val state by viewModel.state.collectAsState()

  EventEffect(
    event = state.processErrorEvent,
    onConsumed = ResetFormStateFunction(viewModel),
  ) { event ->
    val message = resolveUiText(context, event.uiText)
    // showSnackbar is called inside a launched coroutine, so the coroutine scope remembered for
    // this composition is used instead of the effect body.
    scope.launch {
      snackbarController.showSnackbar(
        ToastVisuals(
          message = message,
        ),
      )
    }
  }

  NavigationEventEffect(event = state.processNavigationEvent, onConsumed = ResetPatientStateFunction(viewModel)) { event ->
    when (event) {
      is SignUpNavigation.OpenUrl -> uriHandler.openUriSafely(event.url)
      SignUpNavigation.NavigateToSignUpCode -> navHandler.navigate(SignInGraph.ActionSignUpWithCode)
      SignUpNavigation.NavigateUp -> navHandler.canGoBack()
    }
  }

  val onIntent: (ActionEvent) -> Unit = { event ->
    when (event) {
      is ActionEvent.OnActionClick -> {
        val url = Uri.parse(event.url)
        // The host is trimmed and compared with each entry's codename. A missing host or no match
        // gives null and falls through to the no-op branch. For example, a URL whose host equals
        // the SignUpWithCode entry's codename selects that branch.
        val clickedAction = url.host?.let { urlHost ->
          ExternalEntityAction.entries.find { it.codename == urlHost.trim() }
        }
        when (clickedAction) {
          ExternalEntityAction.SignUpWithPartner -> {
            // The partner target travels in the url query parameter. If that parameter is absent,
            // the navigation event is set to ConsumedEvent, so nothing is opened.
            val partnerUrl = url.getQueryParameter("url")
            viewModel._state.update { state ->
              state.copy(
                processNavigationEvent = partnerUrl?.let {
                  TriggeredEvent(SignUpNavigation.OpenUrl(it))
                } ?: ConsumedEvent(),
              )
            }
          }
          ExternalEntityAction.SignUpWithCode -> {
            viewModel._state.update { state ->
              state.copy(processNavigationEvent = TriggeredEvent(SignUpNavigation.NavigateToSignUpCode))
            }
          }
          else -> {
            // no-op
          }
        }
        // Tracking runs for every action click, matched or not, and uses the event's codename
        // rather than the parsed host.
        viewModel.analytics.track(ClickPartnerAction(event.codename))
      }
    }
  }

  SignUpPartnerScreenContent(
    uiState = state,
    modifier = modifier,
    onBack = { navHandler.canGoBack() },
    onEvent = onIntent,
  )
}
