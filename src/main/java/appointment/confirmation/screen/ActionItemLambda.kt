package appointment.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ellerix.ActionUiState
import app.ui.button.IconPlacement
import app.ui.button.BorderedButton
import app.events2.EmailEvent

@Composable
fun ActionItemLambda(
  state: ActionUiState,
  onAction: (EmailEvent) -> Unit,
) {
  // This when is used as an expression without else, so every status needs its own case. The label
  // changes with the status, but the click always sends EmailEvent.BackToProfessionalEmail.
  val text = when (state.status) {
    is ActionUiState.ActionStatus.ActionStatusText -> stringResource(2132018192)
    ActionUiState.ActionStatus.ActionStatusIdle -> stringResource(2132018488)
  }
  BorderedButton(
    text = text,
    iconPlacement = IconPlacement.NONE,
    modifier = Modifier.fillMaxWidth(),
    onClick = { onAction(EmailEvent.BackToProfessionalEmail) },
  )
}
