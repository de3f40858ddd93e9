/*
 * Routes appointment-scheduling results from the fragment's UI state to navigation. invoke keeps
 * only a present scheduleProfessionalAppointmentEvent, unwraps its value and passes each
 * ScheduleResult to a new inner handler. The handler clears the event in the mutable state. It
 * then pops the back stack to one of two destinations, chosen by the result type, or does nothing
 * for NotFound.
 */
package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import app.di.SyvaZaDirections
import app.di.ScheduleAppointmentConfirmationDirections
import flows.collectEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import navhost.findNavController
import navigation.ext.popBackStackTo
import ui.state.PatientDashboardWidgetsUiState.ScheduleResult

internal class ObserveNavigationEventCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
  private class NavigateEventCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun onEvent(event: ScheduleResult) {
      // The reset runs before the when, so a NotFound result is consumed as well.
      fragment.viewModel.uiState.update { it.copy(scheduleProfessionalAppointmentEvent = null) }
      when (event) {
        is ScheduleResult.NotFound -> return
        is ScheduleResult.ScheduleAppointment -> {
          // The result's position is passed as cadenceSchedulingPosition, while id and eventSource
          // keep their names.
          fragment
              .findNavController()
              .popBackStackTo(
                  navDirections =
                      SyvaZaDirections(
                          id = event.id,
                          eventSource = event.eventSource,
                          cadenceSchedulingPosition = event.position,
                      ))
        }
        is ScheduleResult.ScheduleAppointmentConfirmation -> {
          // Names differ between result and destination here: id becomes professionalUserId and
          // dateTimeInUtcMillis becomes mivemexDateTime.
          fragment
              .findNavController()
              .popBackStackTo(
                  navDirections =
                      ScheduleAppointmentConfirmationDirections(
                          professionalUserId = event.id,
                          professionalWorkplaceId = event.workplaceId,
                          durationInMins = event.durationInMinutes,
                          mivemexDateTime = event.dateTimeInUtcMillis,
                      ))
        }
      }
    }
  }

  internal suspend operator fun invoke() {
    fragment
        .viewModel
        .uiStateReadOnly
        .mapNotNull { uiState -> uiState.scheduleProfessionalAppointmentEvent }
        .map { event -> event.value }
        .collectEach { NavigateEventCoroutine(fragment).onEvent(it) }
  }
}
