/*
 * Draws the first row of the confirmation list: a card that shows the professional's avatar and
 * name and holds one title-and-value line for each appointment detail, in list order. The state is
 * fixed when the object is built. Because invoke is an extension on LazyItemScope, a caller must
 * run it inside a LazyColumn item, for example through with(...).
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState
import androidx.compose.ui.platform.LocalContext
import app.profile2.showTitleAndValue
import app.ui.support.UiSupportUtils
import app.theme.AppTheme

class ConfirmationItemContent(private val uiState: ScheduleAppointmentConfirmationUiState) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // apply makes professionalDetailsUiState and appointmentDetails below resolve as members
        // of appointmentDetailsUiState.
        uiState.appointmentDetailsUiState.apply {
            AppointmentDetailsColumnCard(
                professionalImage = professionalDetailsUiState.professionalAvatarDrawable,
                professionalName = professionalDetailsUiState.professionalName,
                modifier = Modifier.padding(top = AppTheme.dimensions.spacingM)
            ) {
                // Each label is a string resource id, and each value is turned into text through
                // the current context. An empty list gives a card with no rows.
                appointmentDetails.forEach { detail ->
                    showTitleAndValue(
                        title = stringResource(id = detail.labelRes),
                        value = UiSupportUtils.resolveUiText(LocalContext.current, detail.value),
                        iconRes = detail.iconRes
                    )
                }
            }
        }
    }
}
