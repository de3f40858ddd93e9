package signup.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.events.ClickExternalPartnerEvent
import app.form.PartnersScreen
import app.navigation.LocalNavActionHandler
import app.navigation.LocalNavController
import app.navigation.events2.PartnersEvent
import app.snackbar.ToastVisuals
import app.snackbar.SnackbarComposables.snackbarLocal
import app.ui.event.EventEffect
import app.ui.event.TriggeredEvent
import app.ui.event.NavigationEventEffect
import app.ui.support.resolveUiText
import co.torravel.mivemex.session.ui.intent.SignUpPartnersIntent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import signup2.SignUpPartnersViewModel

@Composable
internal fun SignUpPartnersScreen(modifier: Modifier) {
  val viewModel: SignUpPartnersViewModel = hiltViewModel()
  val navHandler = LocalNavActionHandler.current

  val snackbarController = snackbarLocal.current
  val context = LocalContext.current
  val scope = LocalNavController.current

  val state by viewModel.uiState.collectAsState()

  EventEffect(
    event = state.processErrorEvent,
    onConsumed = viewModel::onConsumedErrorEvent,
  ) { event ->
    val message = resolveUiText(context, event.uiText)
    scope.launch {
      snackbarController.showSnackbar(
        ToastVisuals(
          annotatedMessage = message,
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
        // The chosen partner id travels as the destination's argument.
        val action = SignInGraph.ActionSignUpPartnersToSignUpPartner(event.id)
        navHandler.navigate(action)
      }
      PartnersEvent.NavigateUp -> navHandler.canGoBack()
    }
  }

  val onIntent = { event: SignUpPartnersIntent ->
    when (event) {
      is SignUpPartnersIntent.PartnerSelected -> {
        // Selecting a partner only records the choice; navigation waits for a different intent.
        viewModel.mutableUiState.update { state ->
          state.copy(selectedPartner = event.partnerId)
        }
      }
      else -> {
        // The state is read once, so the partner list and the selection come from the same
        // snapshot.
        val currentState = viewModel.mutableUiState.value
        val partner = currentState.partners.firstOrNull { it.partnerId == currentState.selectedPartner }
        if (partner != null) {
          viewModel.mutableUiState.update { state ->
            state.copy(
              processNavigationEvent = TriggeredEvent(PartnersEvent.PartnerSelected(partner.partnerId)),
            )
          }
          // Tracked only after a navigation event was triggered, using the partner's codename.
          viewModel.analyticsTracker.track(ClickExternalPartnerEvent(partner.codename))
        }
      }
    }
  }

  PartnersScreen(
    modifier = modifier,
    state = state,
    onIntent = onIntent,
    onBack = navHandler::navigateUp,
  )
}
