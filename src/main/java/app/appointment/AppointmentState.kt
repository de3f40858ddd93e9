/*
 * Models each appointment situation as one closed set of cases, so a `when` over AppointmentState
 * must handle every subtype. Data objects stand for cases with no payload, and data classes carry
 * only the fields their case needs. NextAppointmentButNeedsSubscription pairs an AppointmentInfo
 * with a MembershipState banner.
 */
package app.appointment

import avatar.AvatarImage
import evmenia.model.PatientProfessionalsRecommendations
import java.time.LocalDateTime

sealed class AppointmentState {
    data object CompanyHasNoFreeAppointments : AppointmentState()

    data class CompanyLimitedAppointments(val companyAppointmentsUsedPercentage: Int) : AppointmentState()

    data class ExpiredAppointment(val date: String, val time: String, val professionalId: Long, val professionalName: String, val professionalAvatar: AvatarImage) : AppointmentState()

    /**
     * Has the same fields as ExpiredAppointment but is a separate type, so callers tell the
     * email-validation case apart by type alone.
     */
    data class ExpiredAppointmentButNeedsEmailValidation(val date: String, val time: String, val professionalId: Long, val professionalName: String, val professionalAvatar: AvatarImage) : AppointmentState()

    data class NextAppointment(val appointmentInfo: AppointmentInfo) : AppointmentState()

    data class NextAppointmentButNeedsSubscription(val appointmentInfo: AppointmentInfo, val banner: MembershipState) : AppointmentState()

    data object None : AppointmentState()

    /**
     * Unlike the other dated cases, this one also keeps createdAt as a LocalDateTime beside the
     * date and time strings.
     */
    data class NotSentYetAppointment(
        val date: String,
        val time: String,
        val professionalName: String,
        val professionalAvatar: AvatarImage,
        val createdAt: LocalDateTime,
    ) : AppointmentState()

    data class PendingFirstAppointment(val professionalName: String, val professionalAvatar: AvatarImage) : AppointmentState()

    data class Recommendations(val recommendations: PatientProfessionalsRecommendations) : AppointmentState()

    data object ScheduleDashboardAppointment : AppointmentState()

    /**
     * A null wasInvited, the default, means no invitation name is attached.
     */
    data class ScheduleFreeAppointment(val wasInvited: WasInvited? = null) : AppointmentState() {
        data class WasInvited(val invitationName: String)
    }
}
