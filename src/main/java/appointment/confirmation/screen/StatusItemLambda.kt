/*
 * Picks the email confirmation header from the action status: a text status shows its own text,
 * the idle status shows the idle header, and both fill the width.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ellerix.ActionUiState

@Composable
fun StatusItemLambda(state: ActionUiState) {
  when (val status = state.status) {
    is ActionUiState.ActionStatus.ActionStatusText -> {
      val text = status.text
      ConfirmEmailHeader(
        text,
        Modifier.fillMaxWidth(),
      )
    }

    is ActionUiState.ActionStatus.ActionStatusIdle -> {
      ConfirmEmailIdleHeader(
        Modifier.fillMaxWidth(),
      )
    }
  }
}
