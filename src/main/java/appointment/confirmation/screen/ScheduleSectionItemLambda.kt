/*
 * Wraps the email status view in a composable that takes the modifier first and the action state
 * second.
 */
package appointment.confirmation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ellerix.ActionUiState

@Composable
fun ScheduleSectionItemLambda(
    modifier: Modifier,
    uiState: ActionUiState
) {
    // Both arguments go to ConfirmEmailStatus unchanged.
    ConfirmEmailStatus(modifier, uiState)
}
