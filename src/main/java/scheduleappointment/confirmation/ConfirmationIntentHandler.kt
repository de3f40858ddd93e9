/*
 * Turns each ScheduleAppointmentEvent taken from the confirmation screen's navigation event into
 * one side effect. That effect is one of four: pushing a route on the navigator, showing an
 * optional toast and then calling the up callback, setting the dialog type in the MutableState
 * shared with the screen's DialogHost, or opening a URI.
 */
package scheduleappointment.confirmation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.database.DateTimeUtils
import app.navigation.NavActionHandler
import co.torravel.mivemex.common.ui.text.UiText

internal class ConfirmationIntentHandler(
  private val navigator: NavActionHandler,
  private val onConsumedNavigation: () -> Unit,
  private val uriHandler: UriHandler,
  private val onToast: (UiText) -> Unit,
  private val intentState: MutableState<ScheduleAppointmentEvent.OpenDialog.DialogType?>,
) : suspend (ScheduleAppointmentEvent) -> Unit {
  override suspend fun invoke(event: ScheduleAppointmentEvent) {
    when (event) {
      is ScheduleAppointmentEvent.ElleRix -> {
        navigator.navigate(
          ScheduleAppointmentNavigationGraph.buildElleRixRoute(
            event.professionalId,
            event.appointmentDateTime,
            event.appointmentDurationInMinutes,
            event.specialityId,
            event.languageId,
            event.observationsURLEncoded,
          ),
        )
      }

      is ScheduleAppointmentEvent.ConfirmEmail -> {
        // The ConfirmEmail route is built by hand as a query string, such as
        // base?professionalId=7&durationInMinutes=30&specialityId=2, so these keys are what the
        // receiving destination has to read.
        val baseRoute = ScheduleAppointmentNavigationGraph.ConfirmEmailRoute.instance.route + "?"
        val route = buildString {
          append(baseRoute)
          append("professionalId=")
          append(event.professionalId)
          append("&dateTimeInUtcMillis=")
          // Unlike the ElleRix branch, which hands the LocalDateTime to the route builder, this
          // branch converts the date to UTC epoch milliseconds so it travels as a number.
          append(DateTimeUtils.toUtcMillis(event.appointmentDateTime))
          append("&durationInMinutes=")
          append(event.appointmentDurationInMinutes)
          append("&specialityId=")
          append(event.specialityId)
          append("&languageId=")
          append(event.languageId)
          append("&observations_url_encoded=")
          append(event.observationsURLEncoded)
        }
        // This is wrapped as a dialog route with restoreState set, and args is null because every
        // value is already in the query string.
        navigator.navigate(
          ScheduleAppointmentNavigationGraph.ScheduleAppointmentDialogRoute(
            route = route,
            restoreState = true,
            args = null,
          ),
        )
      }

      is ScheduleAppointmentEvent.NavigateUp -> {
        // The toast is optional, and the up callback runs whether or not one is attached.
        event.globalToastEvent?.let(onToast)
        onConsumedNavigation()
      }

      is ScheduleAppointmentEvent.OpenDialog -> intentState.value = event.type
      is ScheduleAppointmentEvent.BecomeMember -> uriHandler.openUri(event.url)
    }
  }
}
