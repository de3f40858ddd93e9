/*
 * Turns navigation events from the cancel-reasons screen into NavController actions. The
 * controller is looked up from the ComposeView each time an event is handled. NavigateUp simply
 * navigates up, while the search event goes through popBackStackTo.
 */
package co.torravel.mivemex.appointment.ui

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.cancelappointment.event.CancelAppointmentEvent
import app.di.ProfessionalCynoDexDirections
import co.torravel.mivemex.analytics.ClickSearchProfessional
import navigation.ext.popBackStackTo

fun searchProfessionalNavigationEffect(result: CancelAppointmentEvent.NavigationEvent, view: ComposeView) {
    when (result) {
        CancelAppointmentEvent.NavigationEvent.NavigateUp -> view.findNavController().navigateUp()
        // The directions carry CANCEL_APPOINTMENT_REASON as the search source, so the search
        // screen knows it was reached from cancellation.
        CancelAppointmentEvent.NavigationEvent.NavigateToProfessionalCynoDex -> {
            view.findNavController()
                .popBackStackTo(
                    ProfessionalCynoDexDirections(
                        searchProfessionalSource = ClickSearchProfessional.SearchProfessionalSource.CANCEL_APPOINTMENT_REASON
                    )
                )
        }
    }
}
