/*
 * Sealed set of events for the appointment scheduling flow. Two of them carry the full booking
 * details that buildElleRixRoute needs, one leaves the flow with optional toast text, one carries
 * a membership URL and one asks for a dialog.
 */
package scheduleappointment.confirmation

import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDateTime

sealed interface ScheduleAppointmentEvent {
    data class ConfirmEmail(
        val professionalId: Long,
        val appointmentDateTime: LocalDateTime,
        val appointmentDurationInMinutes: Int,
        val specialityId: Int,
        val languageId: Int,
        val observationsURLEncoded: String?,
    ) : ScheduleAppointmentEvent
    /**
     * The toast text defaults to null, so an exit can carry no message.
     */
    data class NavigateUp(val globalToastEvent: UiText? = null) : ScheduleAppointmentEvent
    data class ElleRix(
        val professionalId: Long,
        val appointmentDateTime: LocalDateTime,
        val appointmentDurationInMinutes: Int,
        val specialityId: Int,
        val languageId: Int,
        val observationsURLEncoded: String?,
    ) : ScheduleAppointmentEvent
    data class BecomeMember(val url: String) : ScheduleAppointmentEvent
    data class OpenDialog(val type: DialogType) : ScheduleAppointmentEvent {
        /**
         * DialogHost handles these kinds: ReplaceRequest supplies preformatted date and time
         * strings for its message, and BecameAMember needs no data.
         */
        sealed interface DialogType {
            data class ReplaceRequest(
                val dateFormated: String,
                val timeFormated: String,
            ) : DialogType

            data object BecameAMember : DialogType
        }
    }
}
