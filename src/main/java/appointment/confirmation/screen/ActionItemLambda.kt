package appointment.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ellerix.ActionUiState
import app.ui.button.IconPlacement
import app.ui.button.BorderedButton
import app.events2.EmailEvent
import app.events2.OnNewAppointmentRequestEvent
import app.events2.OnOpenEmailEvent
import co.torravel.mivemex.R

@Composable
fun ActionItemLambda(
  state: ActionUiState,
  onAction: (EmailEvent) -> Unit,
) {
  // This when is used as an expression without else, so every status needs its own case: while
  // the request waits the button opens the mail app; once it expired it goes back to the
  // professional for a new request.
  val (text, event) = when (state.status) {
    is ActionUiState.ActionStatus.ActionStatusText -> stringResource(R.string.open_email) to OnOpenEmailEvent
    ActionUiState.ActionStatus.ActionStatusIdle -> stringResource(R.string.request_new_appointment) to OnNewAppointmentRequestEvent
  }
  BorderedButton(
    text = text,
    iconPlacement = IconPlacement.NONE,
    modifier = Modifier.fillMaxWidth(),
    onClick = { onAction(event) },
  )
}
