/*
 * Holds the patient dashboard's screen state as one immutable data class, with one-shot UiEvent
 * wrappers for errors, appointment actions, professional search, email verification and toasts,
 * plus flags for access and account status. Every property has a default, so a bare instance is
 * the starting state and updates go through copy.
 */
package app.dashboard.observe

import analytics.events.EventSource
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDateTime
import ui.event.UiEvent

/**
 * The nullable Boolean flags keep null apart from false, while isForceLoading starts false and
 * isProfileValid starts true.
 */
data class PatientDashboardUiState(
    val error: UiEvent<Throwable>? = null,
    val appointmentActionEvent: UiEvent<AppointmentActionEvent>? = null,
    val contentUpdatedAt: LocalDateTime? = null,
    val hasChallengeUpdates: Boolean = false,
    val searchProfessionalsEvent: UiEvent<Unit>? = null,
    val hasChallengesAccess: Boolean? = null,
    val canSearchProfessionals: Boolean? = null,
    val isFollowedByProfessional: Boolean? = null,
    val wasInvitedByFamily: Boolean? = null,
    val isPatientRevoked: Boolean? = null,
    val isEmailVerified: Boolean? = null,
    val isForceLoading: Boolean = false,
    val isProfileValid: Boolean = true,
    val showEmailVerificationEvent: UiEvent<Unit>? = null,
    val showToastEvent: UiEvent<UiText>? = null,
) {
    /**
     * Carries the appointment id and the analytics source of each action; because it is sealed, a
     * when over it must handle Pay, Confirm and Cancel.
     */
    sealed class AppointmentActionEvent(open val id: Long, open val eventSource: EventSource) {
        data class Pay(
            override val id: Long,
            override val eventSource: EventSource = EventSource.PATIENT_APPOINTMENT_REMINDER_NOTIFICATION,
        ) :
            AppointmentActionEvent(
                id,
                eventSource,
            )

        data class Confirm(
            override val id: Long,
            override val eventSource: EventSource = EventSource.PATIENT_APPOINTMENT_REMINDER_NOTIFICATION,
        ) :
            AppointmentActionEvent(
                id,
                eventSource,
            )

        /**
         * Pay and Confirm default to the reminder-notification source, but Cancel needs its source
         * passed in.
         */
        data class Cancel(override val id: Long, override val eventSource: EventSource) :
            AppointmentActionEvent(id, eventSource)
    }
}
