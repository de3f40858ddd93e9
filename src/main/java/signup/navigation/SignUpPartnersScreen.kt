/*
 * Hosts the partner list screen. Selecting a partner only stores its id in the view model's UI
 * state. Any other intent confirms that selection: it looks the id up in the current partner list
 * and raises a navigation event to the single-partner screen. Error events are shown as snackbars.
 * Both the error and navigation effects report consumption back through view model callbacks.
 */
package signup.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.events.ClickExternalPartner
import app.events3.PartnerEvent
import app.form.PartnersScreen
import app.navigation.LocalNavActionHandler
import app.navigation.events2.PartnersEvent
import app.snackbar.ToastVisuals
import app.snackbar.SnackbarComposables.snackbarLocal
import app.ui.event.EventEffect
import app.ui.event.TriggeredEvent
import app.ui.event.NavigationEventEffect
import app.ui.support.UiSupportUtils.resolveUiText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import signup2.SignUpPartnersViewModel

@Composable
internal fun SignUpPartnersScreen(modifier: Modifier) {
  val viewModel: SignUpPartnersViewModel = hiltViewModel()
  val navHandler = LocalNavActionHandler.current

  val snackbarController = snackbarLocal.current
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  val state by viewModel.state.collectAsState()

  EventEffect(
    event = state.processErrorEvent,
    onConsumed = viewModel::onConsumedErrorEvent,
  ) { event ->
    val message = resolveUiText(context, event.uiText)
    scope.launch {
      snackbarController.showSnackbar(
        ToastVisuals(
          message = message,
        ),
      )
    }
  }

  NavigationEventEffect(
    event = state.processNavigationEvent,
    onConsumed = viewModel::onConsumedNavigationEvent,
  ) { event ->
    when (event) {
      is PartnersEvent.PartnerSelected -> {
        // The selected partner's id becomes the argument of the action that opens the
        // single-partner screen.
        val action = SignInGraph.ActionSignUpPartnersToSignUpPartner(event.id)
        navHandler.navigate(action)
      }
      PartnersEvent.NavigateUp -> navHandler.canGoBack()
    }
  }

  val onIntent = { event: PartnerEvent ->
    when (event) {
      is PartnerEvent.OnPartnerSelected -> {
        viewModel._uiState.update { state ->
          state.copy(selectedPartner = event.partnerId)
        }
      }
      else -> {
        // This reads the flow's current value instead of the collected state, so the lookup sees a
        // selection stored before the next recomposition.
        val currentState = viewModel._uiState.value
        val partner = currentState.partners.firstOrNull { it.id == currentState.selectedPartner }
        // With no selection, or with an id that is not in the list, no navigation event is raised
        // and no analytics event is sent.
        if (partner != null) {
          viewModel._uiState.update { state ->
            state.copy(
              processNavigationEvent = TriggeredEvent(PartnersEvent.PartnerSelected(partner.id)),
            )
          }
          // Analytics gets the partner's codename only after the navigation event has been
          // written.
          viewModel.mivemexAnalytics.track(ClickExternalPartner(partner.codename))
        }
      }
    }
  }

  PartnersScreen(
    modifier = modifier,
    uiState = state,
    onIntent = onIntent,
    onNavigateUp = { navHandler.canGoBack() },
  )
}
