/*
 * Cancels an appointment from the patient conversation screen. For business accounts, it only
 * emits a navigation event to the cancel-reasons screen, carrying the appointment's record id. For
 * other patients, it starts progress on the message, sends two analytics events and runs the
 * cancellation on the IO dispatcher. It then clears the error banner, stops progress and signals a
 * message reload.
 */
package conversation.viewmodel

import analytics.events.AppointmentActionEvent
import analytics.events.EventSource
import appointment.Appointment
import app.conversation.injection.PatientConversationDetailsUiState
import appointment.domain.CancelAppointmentContinuation
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import ui.event.UiEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal suspend fun PatientConversationViewModel.cancelAppointment(
  conversationId: String,
  appointment: Appointment
) {
  val patient = patientSession.requirePatient().await()
  // On this branch nothing is cancelled or tracked, and no progress is started.
  if (patient.isBusinessAccount) {
    _uiState.update {
      it.copy(
        cancelAppointmentReasonsNavigationEvent =
          UiEvent(
            PatientConversationDetailsUiState.CancelAppointmentReasonsNavigationEvent(
              appointment.recordId
            )
          )
      )
    }
  } else {
    setAppointmentId(conversationId)
    analytics.logEvent(
      "appointment_cancel",
      EventPropertiesWithoutValue("appointments", null, "patient_conversations")
    )
    mivemexAnalytics.track(
      AppointmentActionEvent(AppointmentActionEvent.Action.CANCEL, EventSource.PATIENT_CONVERSATIONS)
    )
    // If this throws, the steps after it are skipped and the exception reaches the launching
    // coroutine's handler, so progress stays started unless that handler stops it.
    withContext(appointmentRepository.dispatchers.io()) {
      CancelAppointmentContinuation(appointmentRepository, appointment.recordId, null).invoke()
    }
    clearState()
    setSelectedId(conversationId)
    completeLoading()
  }
}
