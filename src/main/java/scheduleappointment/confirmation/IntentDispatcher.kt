/*
 * Forwards each screen event to the view model's onIntent, so composables can take it as a plain
 * callback.
 */
package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.events2.ScreenEvent

internal class IntentDispatcher(
  private val viewModel: ScheduleAppointmentConfirmationViewModel,
) : (ScreenEvent) -> Unit {
  override fun invoke(event: ScreenEvent) {
    viewModel.onIntent(event)
  }
}
