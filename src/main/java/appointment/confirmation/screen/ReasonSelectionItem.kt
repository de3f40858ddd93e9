/*
 * Renders one reason as a radio option row; a tap reports that reason's id through
 * onReasonSelected and then sets isReasonChecked to false.
 */
package appointment.confirmation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.sheet.RadioOptionRow
import app.events2.ScreenEvent
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

internal class ReasonSelectionItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val onReasonSelected: (ScreenEvent) -> Unit,
    private val isReasonChecked: MutableState<Boolean>,
) : ItemIndexedContent<ScheduleAppointmentConfirmationUiState.ReasonUiState> {
    /**
     * Selection compares ids, so a different object with the same id still shows as checked. The
     * row's Boolean is ignored: every tap, even on the row that is already selected, sends the
     * event and closes the sheet.
     */
    @Composable
    override fun invoke(appointmentReason: ScheduleAppointmentConfirmationUiState.ReasonUiState) {
        RadioOptionRow(
            modifier = Modifier,
            option = appointmentReason.displayName,
            selected = uiState.selectedReason?.id == appointmentReason.id,
            onSelectionChange = remember(appointmentReason, onReasonSelected, isReasonChecked) {
                { _: Boolean ->
                    onReasonSelected(ScreenEvent.ReasonSelectedEvent(appointmentReason.id))
                    // The choice is reported first, then the sheet is closed.
                    isReasonChecked.value = false
                }
            }
        )
    }
}
