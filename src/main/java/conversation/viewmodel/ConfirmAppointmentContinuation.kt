/*
 * Confirms an appointment on the IO dispatcher while the message shows progress. Afterwards it
 * tracks the confirm event, clears the error banner, stops progress and signals a message reload.
 * If confirming throws, none of the later steps run, so nothing is tracked.
 */
package conversation.viewmodel

import analytics.events.AppointmentActionEvent
import analytics.events.EventSource
import appointment.Appointment
import appointment.domain.ConfirmAppointmentContinuation
import kotlinx.coroutines.withContext

internal suspend fun PatientConversationViewModel.confirmAppointment(
  conversationId: String,
  appointment: Appointment
) {
  setAppointmentId(conversationId)
  withContext(confirmationRepository.dispatchers.io()) {
    ConfirmAppointmentContinuation(
      confirmationRepository,
      appointment.recordId,
      "patient_conversations"
    ).invoke()
  }
  mivemexAnalytics.track(
    AppointmentActionEvent(AppointmentActionEvent.Action.CONFIRM, EventSource.PATIENT_CONVERSATIONS)
  )
  clearState()
  setSelectedId(conversationId)
  completeLoading()
}
