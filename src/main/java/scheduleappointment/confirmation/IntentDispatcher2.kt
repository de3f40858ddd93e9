/*
 * Forwards each ConfirmationEvent unchanged to ScheduleAppointmentConfirmationViewModel.onIntent,
 * so it fits wherever a (ConfirmationEvent) -> Unit is expected.
 */
package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.events2.ConfirmationEvent

class IntentDispatcher2(
    private val viewModel: ScheduleAppointmentConfirmationViewModel
) : (ConfirmationEvent) -> Unit {
    override fun invoke(event: ConfirmationEvent) {
        viewModel.onIntent(event)
    }
}
