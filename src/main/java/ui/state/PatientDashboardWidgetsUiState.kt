/*
 * Carries the patient dashboard screen state: starting and refreshing flags, the last full sync
 * time, the widget list, and nullable UiEvent fields for errors, toasts and navigation such as
 * payment, subscription or scheduling.
 */
package ui.state

import android.net.Uri
import app.conversation.ConversationMenuUiState
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDateTime
import ui.event.UiEvent

data class PatientDashboardWidgetsUiState(
    val isStarting: Boolean = true,
    val isRefreshing: Boolean = false,
    val lastSyncAll: LocalDateTime? = null,
    val widgets: List<UiState> = emptyList(),
    val error: UiEvent<Throwable>? = null,
    val openPaymentRequestPage: Uri? = null,
    val conversationMenu: ConversationMenuUiState? = null,
    val openShareChallengeReportEvent: UiEvent<Unit>? = null,
    val openSubscriptionPage: UiEvent<Uri>? = null,
    val searchProfessionals: UiEvent<Unit>? = null,
    val showToastEvent: UiEvent<UiText>? = null,
    val scheduleProfessionalAppointmentEvent: UiEvent<ScheduleResult>? = null,
    val isForceLoading: Boolean = false,
    val cancelAppointmentReasonsNavigationEvent: UiEvent<CancelAppointmentReasonsNavigationEvent>? = null
) {
  /**
   * Outcome of a scheduling request: open scheduling, confirm a chosen slot with its UTC time and
   * duration, or NotFound carrying the id.
   */
  sealed class ScheduleResult {
    data class ScheduleAppointment(val id: Long, val position: Int, val eventSource: String) : ScheduleResult()
    data class ScheduleAppointmentConfirmation(
        val id: Long,
        val dateTimeInUtcMillis: Long,
        val durationInMinutes: Int,
        val workplaceId: Long
    ) : ScheduleResult()
    data class NotFound(val id: Long) : ScheduleResult()
  }

  /**
   * Appointment id and source string used to open the cancellation-reasons screen.
   */
  data class CancelAppointmentReasonsNavigationEvent(
      val appointmentId: Long,
      val source: String
  )
}
