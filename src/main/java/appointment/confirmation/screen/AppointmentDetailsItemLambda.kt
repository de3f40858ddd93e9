package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ellerix.ElleRixUiState
import components.AppointmentDetailsColumnCard
import app.profile2.InfoRow
import app.theme.AppTheme
import uitext.resolveUiTextComposable

/**
 * Shows the professional's avatar and name, then one InfoRow per entry of appointmentDetails in
 * list order.
 */
@Composable
fun AppointmentDetailsItemLambda(
  uiState: ElleRixUiState,
) {
  val modifier = Modifier.padding(top = AppTheme.dimensions.spacingM)
  AppointmentDetailsColumnCard(
    imageDrawable = uiState.professionalDetailsUiState.professionalAvatarDrawable,
    name = uiState.professionalDetailsUiState.professionalName,
    modifier = modifier
  ) {
    // An empty appointmentDetails adds no rows.
    uiState.appointmentDetails.forEach { detail ->
      InfoRow(
        title = stringResource(detail.labelRes),
        value = resolveUiTextComposable(detail.value),
        icon = detail.iconRes
      )
    }
  }
}
