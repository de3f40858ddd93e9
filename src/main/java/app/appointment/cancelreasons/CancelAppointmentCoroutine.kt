package app.appointment.cancelreasons

import app.cancelappointment.event.CancelAppointmentEvent.NavigationEvent
import app.ui.event.TriggeredEvent
import cancellation.CancellationReason
import cancellation.CancellationReason.CancelReasonType
import kotlinx.coroutines.flow.update

/**
 * Cancels the screen's appointment with the reason, then navigates: to another professional after
 * a poor experience, else back.
 */
internal suspend fun CancelAppointmentCoroutine(
    viewModel: CancelAppointmentReasonsViewModel,
    reason: CancellationReason,
    reasonType: CancelReasonType
) {
    viewModel.cancelAppointmentUseCase(viewModel.appointmentId, reason)
    val navigation = if (reasonType in CancelAppointmentReasonsViewModel.poorExperienceReasons) {
        NavigationEvent.NavigateToProfessionalCynoDex
    } else {
        NavigationEvent.NavigateUp
    }
    viewModel.uiState.update { it.copy(canceling = false, processNavigationEvent = TriggeredEvent(navigation)) }
}
