package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import co.torravel.mivemex.scheduleappointment.ui.intent.ScheduleAppointmentConfirmationIntent

internal class IntentDispatcher(
  private val viewModel: ScheduleAppointmentConfirmationViewModel,
) : (ScheduleAppointmentConfirmationIntent) -> Unit {
  override fun invoke(event: ScheduleAppointmentConfirmationIntent) {
    // Every screen intent goes straight to the ViewModel, and nothing is filtered or reordered
    // here.
    viewModel.onIntent(event)
  }
}
