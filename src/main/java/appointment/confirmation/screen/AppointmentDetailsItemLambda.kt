/*
 * Shows the scheduled appointment as one card, headed by the professional's avatar and name from
 * the state, with one title-and-value row and its icon for each entry of appointmentDetails.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ellerix.ElleRixUiState
import androidx.compose.ui.platform.LocalContext
import app.profile2.showTitleAndValue
import app.theme.AppTheme
import app.ui.support.UiSupportUtils

@Composable
fun AppointmentDetailsItemLambda(
  uiState: ElleRixUiState,
) {
  val modifier = Modifier.padding(top = AppTheme.dimensions.spacingM)
  AppointmentDetailsColumnCard(
    professionalImage = uiState.professionalDetailsUiState.professionalAvatarDrawable,
    professionalName = uiState.professionalDetailsUiState.professionalName,
    modifier = modifier
  ) {
    // Rows follow list order, an empty list adds no rows, and each value is resolved to text with
    // the current Context.
    uiState.appointmentDetails.forEach { detail ->
      showTitleAndValue(
        title = stringResource(detail.labelRes),
        value = UiSupportUtils.resolveUiText(LocalContext.current, detail.value),
        iconRes = detail.iconRes
      )
    }
  }
}
